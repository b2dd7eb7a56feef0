/*
 * Runs the login screen. Email and password go through LoginInteractor, the forgot-password button
 * opens PasswordActivity, and a tap on the frame around the Facebook button is passed on to that
 * button. sessionCallback is public and static and needs only an activity and a progress view, so
 * it does not depend on this screen's fields. On success it stores the returned token as the
 * session and starts MajorActivity as the only task.
 */
package com.solrito.commentsoldkit.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.facebook.login.widget.LoginButton;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSUser;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.password.PasswordActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSEditText;
import com.solrito.commentsoldkit.views.CSProgressBar;

public class LoginActivity extends AppCompatActivity {
    @BindView(R2.id.welcome_text)
    TextView welcomeText;
    @BindView(R2.id.or_login_with)
    TextView orLogingWith;
    @BindView(R2.id.email_text_field)
    CSEditText emailTextField;
    @BindView(R2.id.password_text_field)
    CSEditText passwordTextField;
    @BindView(R2.id.email_login_button)
    CSButton emailLoginButton;
    @BindView(R2.id.forgot_password_button)
    Button forgotPasswordButton;
    @BindView(R2.id.facebook_login_button)
    LoginButton facebookLoginButton;
    @BindView(R2.id.facebook_frame)
    FrameLayout facebookFrame;
    @BindView(R2.id.progress_bar)
    CSProgressBar progressBar;

    /**
     * Holds the ButterKnife binding made in onCreate, so that onDestroy can release the bound
     * views.
     */
    private Unbinder unbinder;

    private LoginInteractor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        // The interactor gets its service objects from the application's component, so the
        // application must be a CSApplication or this cast throws.
        interactor = new LoginInteractor((CSApplication) getApplication());
    }

    @OnClick(R2.id.email_login_button)
    void emailLoginPressed() {
        // The progress bar is shown before the request, and both the success and the error branch
        // of the callback hide it again.
        progressBar.setVisibility(View.VISIBLE);
        interactor.login(emailTextField.getText().toString(), passwordTextField.getText().toString(),
                sessionCallback(this, progressBar));
    }

    @OnClick(R2.id.forgot_password_button)
    void forgotPasswordPressed() {
        startActivity(new Intent(this, PasswordActivity.class));
    }

    @OnClick(R2.id.facebook_frame)
    void facebookLoginPressed() {
        // Passes the tap on to the real Facebook button, so the visible frame acts as that button.
        facebookLoginButton.performClick();
    }

    /**
     * Login and registration alike: the server's user starts the session and the main screen
     * replaces every screen before it; a refusal shows the server's message.
     */
    public static CSCallback<CSUser> sessionCallback(Activity activity, View progressBar) {
        return new CSCallback<CSUser>() {
            @Override
            public void onSuccess(CSUser user) {
                progressBar.setVisibility(View.GONE);
                CSPreferencesSingleton.getInstance().startSession(user.getToken());
                // Because the old task is cleared, Back from the main screen cannot return to this
                // login screen.
                activity.startActivity(new Intent(activity, MajorActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

            @Override
            public void onError(Throwable e) {
                progressBar.setVisibility(View.GONE);
                // Shows the throwable's message unchanged, so the wording comes from whatever
                // created the error.
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
