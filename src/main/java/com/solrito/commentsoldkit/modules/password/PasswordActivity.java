/*
 * Drives the password reset screen in two steps. sendResetCode posts the email, and resetPassword
 * posts the email, the code and the new password once both password fields match. Both steps use
 * one callback builder, which hides the progress bar and shows the server's message; the two
 * differ only in whether a success closes the screen.
 */
package com.solrito.commentsoldkit.modules.password;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSDefaultResponse;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSEditText;
import com.solrito.commentsoldkit.views.CSProgressBar;
import com.solrito.commentsoldkit.views.CSTextView;

/**
 * Forgot password: the server mails a code to the email, then the code sets a new password.
 */
public class PasswordActivity extends AppCompatActivity {
    @BindView(R2.id.welcome_text)
    CSTextView welcomeText;
    @BindView(R2.id.email_text_field)
    CSEditText emailTextField;
    @BindView(R2.id.send_reset_code_button)
    CSButton sendResetCodeButton;
    @BindView(R2.id.reset_code_text_field)
    CSEditText resetCodeTextField;
    @BindView(R2.id.password_text_field)
    CSEditText passwordTextField;
    @BindView(R2.id.confirm_password_text_field)
    CSEditText passwordConfirmTextField;
    @BindView(R2.id.reset_password_button)
    CSButton resetPasswordButton;
    @BindView(R2.id.progress_bar)
    CSProgressBar progressBar;

    private Unbinder unbinder;

    private PasswordInteractor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        unbinder = ButterKnife.bind(this);
        interactor = new PasswordInteractor((CSApplication) getApplication());
    }

    @OnClick(R2.id.send_reset_code_button)
    void sendResetCode() {
        progressBar.setVisibility(View.VISIBLE);
        interactor.sendResetCode(emailTextField.getText().toString(), callback(false));
    }

    @OnClick(R2.id.reset_password_button)
    void resetPassword() {
        String password = passwordTextField.getText().toString();
        // The two raw texts are compared as they are, so an empty password with an empty
        // confirmation passes this check and goes on to the server.
        if (!password.equals(passwordConfirmTextField.getText().toString())) {
            Toast.makeText(this, "The passwords do not match.", Toast.LENGTH_LONG).show();
            // Returning before the progress bar is shown keeps it hidden when no request is made.
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The email is read from the field again here rather than kept from the first step.
        interactor.resetPassword(emailTextField.getText().toString(), resetCodeTextField.getText().toString(),
                password, callback(true));
    }

    /** Shows the server's message; a changed password returns to the login screen. */
    private CSCallback<CSDefaultResponse> callback(boolean finishOnSuccess) {
        // Each call builds a new callback, so the flag is fixed for each request: false when a
        // code is sent, which keeps the screen open for the next step, and true for the reset.
        return new CSCallback<CSDefaultResponse>() {
            @Override
            public void onSuccess(CSDefaultResponse response) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PasswordActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
                if (finishOnSuccess) {
                    // Finishing returns to whichever screen started this activity.
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PasswordActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
