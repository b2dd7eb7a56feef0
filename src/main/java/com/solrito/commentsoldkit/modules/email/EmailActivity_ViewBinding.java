/*
 * Fills EmailActivity's toolbar, title, email and saveButton fields with views looked up under a
 * root view, and routes clicks on the save button to the activity's proceedPressed. The binding
 * keeps the activity and the save button view so that unbind can later clear every field and
 * detach the click listener; unbind is valid only once per binding.
 */
package com.solrito.commentsoldkit.modules.email;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSButton;

public class EmailActivity_ViewBinding implements Unbinder {
  private EmailActivity target;

  private View saveButtonView;

  public EmailActivity_ViewBinding(EmailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EmailActivity_ViewBinding(final EmailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'proceedPressed'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", CSButton.class);
    saveButtonView = view;
    // A debouncing listener ignores rapid repeat taps, so one quick double tap does not run
    // proceedPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.proceedPressed();
      }
    });
  }

  @Override
  public void unbind() {
    EmailActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.email = null;
    target.saveButton = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
