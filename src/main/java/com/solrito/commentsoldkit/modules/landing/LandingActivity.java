package com.solrito.commentsoldkit.modules.landing;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import butterknife.ButterKnife;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.login.LoginActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.register.RegisterActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

/**
 * First screen without a session: log in, sign up or browse as a guest.
 */
public class LandingActivity extends AppCompatActivity {
    AppCompatButton loginButton;
    AppCompatButton signUpButton;
    AppCompatButton browseButton;
    TextView versionLabel;
    ImageView backgroundImage;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        ButterKnife.bind(this);
        try {
            versionLabel.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
            // our own package is always installed
        }
    }

    void loginPressed() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    void signUpPressed() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    void browsePressed() {
        CSPreferencesSingleton.getInstance().putBoolean(CSPreferencesSingleton.PREFERENCE_IS_GUEST_MODE, true);
        startActivity(new Intent(this, MajorActivity.class));
        finish();
    }
}
