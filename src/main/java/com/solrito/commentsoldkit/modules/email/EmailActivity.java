package com.solrito.commentsoldkit.modules.email;

import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.solrito.commentsoldkit.views.CSButton;

// SKELETON: a later issue gives this its behaviour.
public class EmailActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView title;
    EditText email;
    CSButton saveButton;

    void proceedPressed() {
    }
}
