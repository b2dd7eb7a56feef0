/*
 * Connects LandingActivity to its views. The constructor finds the login, sign-up and browse
 * buttons, stores them on the activity, and routes their clicks through debouncing listeners to
 * loginPressed, signUpPressed and browsePressed. It also assigns the version label, background
 * image and progress bar. The three button views are kept in this object so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.solrito.commentsoldkit.modules.landing;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class LandingActivity_ViewBinding implements Unbinder {
  private LandingActivity target;

  private View loginButtonView;
  private View signUpButtonView;
  private View browseButtonView;

  public LandingActivity_ViewBinding(LandingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found; castView then throws if the view is not an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'loginPressed'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", AppCompatButton.class);
    loginButtonView = view;
    // The debouncing listener drops repeated taps in quick succession, so a fast double tap calls
    // loginPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'signUpButton' and method 'signUpPressed'");
    target.signUpButton = Utils.castView(view, R.id.sign_up_button, "field 'signUpButton'", AppCompatButton.class);
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signUpPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.browse_button, "field 'browseButton' and method 'browsePressed'");
    target.browseButton = Utils.castView(view, R.id.browse_button, "field 'browseButton'", AppCompatButton.class);
    browseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.browsePressed();
      }
    });
    // These three views get fields only, with no click handling.
    target.versionLabel = Utils.findRequiredViewAsType(source, R.id.version_label, "field 'versionLabel'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.welcome_background, "field 'backgroundImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LandingActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.signUpButton = null;
    target.browseButton = null;
    target.versionLabel = null;
    target.backgroundImage = null;
    target.progressBar = null;

    // Removing the listeners stops taps from reaching the activity's handlers after unbind.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    browseButtonView.setOnClickListener(null);
    browseButtonView = null;
  }
}
