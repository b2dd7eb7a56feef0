/*
 * Binds a PasswordActivity to its reset-code and new-password form views and routes two button
 * clicks to sendResetCode and resetPassword on the activity. The constructor fills the fields,
 * sets debounced listeners and keeps the two button views so unbind can detach them. unbind then
 * nulls every field and listener and leaves the binding unusable.
 */
package com.solrito.commentsoldkit.modules.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSEditText;
import com.solrito.commentsoldkit.views.CSProgressBar;
import com.solrito.commentsoldkit.views.CSTextView;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  /**
   * Kept only so unbind can remove this button's listener; resetPasswordButtonView below serves
   * the same purpose.
   */
  private View sendResetCodeButtonView;

  private View resetPasswordButtonView;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below call back into it. Every lookup throws
   * if its id is missing under source or the view's class differs.
   */
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", CSTextView.class);
    target.emailTextField = Utils.findRequiredViewAsType(source, R.id.email_text_field, "field 'emailTextField'", CSEditText.class);
    // The view is found once and then cast, so the same instance both fills the field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.send_reset_code_button, "field 'sendResetCodeButton' and method 'sendResetCode'");
    target.sendResetCodeButton = Utils.castView(view, R.id.send_reset_code_button, "field 'sendResetCodeButton'", CSButton.class);
    sendResetCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendResetCode();
      }
    });
    target.resetCodeTextField = Utils.findRequiredViewAsType(source, R.id.reset_code_text_field, "field 'resetCodeTextField'", CSEditText.class);
    target.passwordTextField = Utils.findRequiredViewAsType(source, R.id.password_text_field, "field 'passwordTextField'", CSEditText.class);
    target.passwordConfirmTextField = Utils.findRequiredViewAsType(source, R.id.confirm_password_text_field, "field 'passwordConfirmTextField'", CSEditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_button, "field 'resetPasswordButton' and method 'resetPassword'");
    target.resetPasswordButton = Utils.castView(view, R.id.reset_password_button, "field 'resetPasswordButton'", CSButton.class);
    resetPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resetPassword();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CSProgressBar.class);
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind finds target null and throws, since the first call cleared it before
    // touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeText = null;
    target.emailTextField = null;
    target.sendResetCodeButton = null;
    target.resetCodeTextField = null;
    target.passwordTextField = null;
    target.passwordConfirmTextField = null;
    target.resetPasswordButton = null;
    target.progressBar = null;

    // Detaching the listeners removes the last references these views hold to the activity through
    // the anonymous callbacks.
    sendResetCodeButtonView.setOnClickListener(null);
    sendResetCodeButtonView = null;
    resetPasswordButtonView.setOnClickListener(null);
    resetPasswordButtonView = null;
  }
}
