package com.solrito.commentsoldkit.modules.register;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import butterknife.ButterKnife;
import com.facebook.login.widget.LoginButton;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.login.LoginActivity;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSEditText;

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

    private RegisterInteractor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        interactor = new RegisterInteractor((CSApplication) getApplication());
    }

    void signUpPressed() {
        String password = passwordTextField.getText().toString();
        if (!password.equals(passwordConfirmTextField.getText().toString())) {
            Toast.makeText(this, "The passwords do not match.", Toast.LENGTH_LONG).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        interactor.register(nameTextField.getText().toString(), emailTextField.getText().toString(), password,
                LoginActivity.sessionCallback(this, progressBar));
    }

    void facebookLoginPressed() {
        facebookLoginButton.performClick();
    }
}
