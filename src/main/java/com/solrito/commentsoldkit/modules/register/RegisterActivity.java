package com.solrito.commentsoldkit.modules.register;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.login.widget.LoginButton;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSEditText;

// SKELETON: a later issue gives this its behaviour.
public class RegisterActivity extends AppCompatActivity {
    TextView welcomeText;
    CSEditText nameTextField;
    CSEditText emailTextField;
    CSEditText passwordTextField;
    CSEditText passwordConfirmTextField;
    CSButton signUpButton;
    TextView orRegisterText;
    LoginButton facebookLoginButton;
    FrameLayout facebookFrame;
    ProgressBar progressBar;

    void signUpPressed() {
    }

    void facebookLoginPressed() {
    }
}
