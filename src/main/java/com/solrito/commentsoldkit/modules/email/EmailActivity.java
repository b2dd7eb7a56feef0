package com.solrito.commentsoldkit.modules.email;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.views.CSButton;

/**
 * Change Email: saves the new email for the signed-in user and closes.
 */
public class EmailActivity extends AppCompatActivity implements EmailInteractor.Output {
    Toolbar toolbar;
    TextView title;
    EditText email;
    CSButton saveButton;

    private EmailInteractor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("Change Email");
        interactor = new EmailInteractor((CSApplication) getApplication(), this);
    }

    void proceedPressed() {
        interactor.changeEmail(email.getText().toString());
    }

    @Override
    public void emailChanged() {
        finish();
    }

    @Override
    public void requestFailed(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
