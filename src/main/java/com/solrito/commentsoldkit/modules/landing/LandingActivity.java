/*
 * Entry screen without a session. Login and sign up open their screens on top of this one. Browse
 * marks guest mode in preferences, opens the main screen and finishes this one, so back does not
 * return here. onCreate also shows the installed version name. Views are bound with ButterKnife
 * after setContentView and unbound in onDestroy.
 */
package com.solrito.commentsoldkit.modules.landing;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.modules.login.LoginActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.register.RegisterActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

/**
 * First screen without a session: log in, sign up or browse as a guest.
 */
public class LandingActivity extends AppCompatActivity {
    @BindView(R2.id.login_button)
    AppCompatButton loginButton;
    @BindView(R2.id.sign_up_button)
    AppCompatButton signUpButton;
    @BindView(R2.id.browse_button)
    AppCompatButton browseButton;
    @BindView(R2.id.version_label)
    TextView versionLabel;
    @BindView(R2.id.welcome_background)
    ImageView backgroundImage;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        unbinder = ButterKnife.bind(this);
        try {
            // This reads the app's own package info; flags of 0 ask for no extra details, and
            // versionName is among the basic fields.
            versionLabel.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
            // our own package is always installed
        }
    }

    @OnClick(R2.id.login_button)
    void loginPressed() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R2.id.sign_up_button)
    void signUpPressed() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R2.id.browse_button)
    void browsePressed() {
        // The guest flag is written before MajorActivity starts, and nothing on this screen clears
        // it.
        CSPreferencesSingleton.getInstance().putBoolean(CSPreferencesSingleton.PREFERENCE_IS_GUEST_MODE, true);
        startActivity(new Intent(this, MajorActivity.class));
        // finish removes this screen from the back stack, unlike login and sign up, which leave it
        // underneath.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
