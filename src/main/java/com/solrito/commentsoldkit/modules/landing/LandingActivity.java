package com.solrito.commentsoldkit.modules.landing;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

// SKELETON: a later issue gives this its behaviour.
public class LandingActivity extends AppCompatActivity {
    AppCompatButton loginButton;
    AppCompatButton signUpButton;
    AppCompatButton browseButton;
    TextView versionLabel;
    ImageView backgroundImage;
    ProgressBar progressBar;

    void loginPressed() {
    }

    void signUpPressed() {
    }

    void browsePressed() {
    }
}
