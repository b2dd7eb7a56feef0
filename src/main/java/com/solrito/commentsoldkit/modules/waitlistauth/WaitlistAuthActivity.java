package com.solrito.commentsoldkit.modules.waitlistauth;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: the preauthorize issue gives this its behaviour.
public class WaitlistAuthActivity extends AppCompatActivity {
}
