/*
 * Sign-up screen that binds the form views and creates a RegisterInteractor. On the sign-up button
 * it checks that both password fields match before sending the name, email and password. The
 * response goes to the callback that LoginActivity.sessionCallback builds for this activity and
 * its progress bar. A tap on the Facebook frame is forwarded to the Facebook LoginButton. The
 * Unbinder kept from onCreate is released in onDestroy.
 */
package com.solrito.commentsoldkit.modules.register;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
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
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.login.LoginActivity;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSEditText;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R2.id.welcome_text)
    TextView welcomeText;
    @BindView(R2.id.name_text_field)
    CSEditText nameTextField;
    @BindView(R2.id.email_text_field)
    CSEditText emailTextField;
    @BindView(R2.id.password_text_field)
    CSEditText passwordTextField;
    @BindView(R2.id.confirm_password_text_field)
    CSEditText passwordConfirmTextField;
    @BindView(R2.id.sign_up_button)
    CSButton signUpButton;
    @BindView(R2.id.or_register_text)
    TextView orRegisterText;
    @BindView(R2.id.facebook_login_button)
    LoginButton facebookLoginButton;
    @BindView(R2.id.facebook_frame)
    FrameLayout facebookFrame;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;

    private Unbinder unbinder;

    private RegisterInteractor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        unbinder = ButterKnife.bind(this);
        interactor = new RegisterInteractor((CSApplication) getApplication());
    }

    @OnClick(R2.id.sign_up_button)
    void signUpPressed() {
        String password = passwordTextField.getText().toString();
        // The comparison is exact: "secret" and "secret " differ, so a trailing space shows the
        // toast and no request is sent. Name and email are not checked here.
        if (!password.equals(passwordConfirmTextField.getText().toString())) {
            Toast.makeText(this, "The passwords do not match.", Toast.LENGTH_LONG).show();
            return;
        }
        // The bar is shown before the request; hiding it is left to the callback, which receives
        // the bar.
        progressBar.setVisibility(View.VISIBLE);
        interactor.register(nameTextField.getText().toString(), emailTextField.getText().toString(), password,
                LoginActivity.sessionCallback(this, progressBar));
    }

    @OnClick(R2.id.facebook_frame)
    void facebookLoginPressed() {
        // The frame takes the tap, and performClick runs the LoginButton's own login flow.
        facebookLoginButton.performClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
