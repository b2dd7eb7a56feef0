package com.solrito.commentsoldkit.modules.login;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.login.widget.LoginButton;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSEditText;
import com.solrito.commentsoldkit.views.CSProgressBar;

// SKELETON: a later issue gives this its behaviour.
public class LoginActivity extends AppCompatActivity {
    TextView welcomeText;
    TextView orLogingWith;
    CSEditText emailTextField;
    CSEditText passwordTextField;
    CSButton emailLoginButton;
    Button forgotPasswordButton;
    LoginButton facebookLoginButton;
    FrameLayout facebookFrame;
    CSProgressBar progressBar;

    void emailLoginPressed() {
    }

    void forgotPasswordPressed() {
    }

    void facebookLoginPressed() {
    }
}
