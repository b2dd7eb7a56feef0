package com.solrito.commentsoldkit.modules.livesale.views.activities;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: the live sale issue gives this its behaviour.
public class LiveSaleActivity extends AppCompatActivity {
}
