package com.solrito.commentsoldkit.modules.splash;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: a later issue gives this its behaviour.
public class SplashActivity extends AppCompatActivity {
}
