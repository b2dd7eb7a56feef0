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
import butterknife.ButterKnife;
import com.facebook.login.widget.LoginButton;
import com.solrito.commentsoldkit.R;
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
    TextView welcomeText;
    TextView orLogingWith;
    CSEditText emailTextField;
    CSEditText passwordTextField;
    CSButton emailLoginButton;
    Button forgotPasswordButton;
    LoginButton facebookLoginButton;
    FrameLayout facebookFrame;
    CSProgressBar progressBar;

    private LoginInteractor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        interactor = new LoginInteractor((CSApplication) getApplication());
    }

    void emailLoginPressed() {
        progressBar.setVisibility(View.VISIBLE);
        interactor.login(emailTextField.getText().toString(), passwordTextField.getText().toString(),
                sessionCallback(this, progressBar));
    }

    void forgotPasswordPressed() {
        startActivity(new Intent(this, PasswordActivity.class));
    }

    void facebookLoginPressed() {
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
                activity.startActivity(new Intent(activity, MajorActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

            @Override
            public void onError(Throwable e) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
    }
}
