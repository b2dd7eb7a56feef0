/*
 * Injection fills the three fields in onCreate before loadAppConfig uses them, and everything
 * after that runs in the listener once the config request answers. The success branch reads the
 * session from CSPreferencesSingleton, so that singleton must already be initialised by then. Both
 * branches end with finish, so the splash does not stay under the next screen.
 */
package com.solrito.commentsoldkit.modules.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.landing.LandingActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

/**
 * The launcher: loads the shop's config, then opens the main screen for a stored session or
 * guest mode, the landing screen otherwise.
 */
public class SplashActivity extends AppCompatActivity {

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;
    @Inject
    CSSettingsManager settingsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CSApplication) getApplication()).getCSAppComponent().inject(this);

        // Nothing opens until this request answers, so the next screen can rely on the config
        // being loaded here.
        settingsManager.loadAppConfig(service, serviceManager, new CSSettingsManager.SettingsManagerListener() {
            @Override
            public void onSuccess() {
                CSPreferencesSingleton preferences = CSPreferencesSingleton.getInstance();
                // A missing guest flag reads as false, so a fresh install with no token goes to
                // the landing screen.
                boolean signedIn = preferences.hasSession()
                        || preferences.getBoolean(CSPreferencesSingleton.PREFERENCE_IS_GUEST_MODE);
                startActivity(new Intent(SplashActivity.this, signedIn ? MajorActivity.class : LandingActivity.class));
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(SplashActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
