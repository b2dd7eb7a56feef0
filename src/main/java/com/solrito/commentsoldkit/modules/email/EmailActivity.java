/*
 * Change Email screen: the save button sends the typed address through EmailInteractor, which
 * reports back through the Output methods. Success closes the activity. Failure shows the error in
 * a short toast and keeps the screen open for another try.
 */
package com.solrito.commentsoldkit.modules.email;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.views.CSButton;

/**
 * Change Email: saves the new email for the signed-in user and closes.
 */
public class EmailActivity extends AppCompatActivity implements EmailInteractor.Output {
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView title;
    @BindView(R2.id.email)
    EditText email;
    @BindView(R2.id.save_button)
    CSButton saveButton;

    private Unbinder unbinder;

    private EmailInteractor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout just set, and the toolbar is used on the next line.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // This hides the action bar's own title, so only the title TextView, set to "Change
        // Email", shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("Change Email");
        interactor = new EmailInteractor((CSApplication) getApplication(), this);
    }

    @OnClick(R2.id.save_button)
    void proceedPressed() {
        // The text is sent as typed with no local check, so an empty field still makes a request.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
