/*
 * Shows the profile rows in a vertical RecyclerView backed by ProfileAdapter, which calls
 * profileRowTapped for each tap. Creating the view also starts a ProfileInteractor sharing
 * request, and its result is stored in the adapter, where the share row later reads it.
 * profileRowTapped switches on the row's action code. Depending on the code it starts an activity,
 * clears the session, or begins a Facebook login.
 */
package com.solrito.commentsoldkit.modules.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSSharing;
import com.solrito.commentsoldkit.logging.CSLogger;
import com.solrito.commentsoldkit.modules.email.EmailActivity;
import com.solrito.commentsoldkit.modules.landing.LandingActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import java.util.Arrays;

/**
 * The profile tab: the rows of ProfileAdapter, each tap acted on by its action code.
 */
public class ProfileFragment extends Fragment implements ProfileContracts.InteractorOutput {
    private ProfileAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_profile, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before requestSharing starts, because sharingReceived writes into
        // it.
        adapter = new ProfileAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        // The interactor is not kept in a field; its callback holds this fragment as its output.
        new ProfileInteractor((CSApplication) requireActivity().getApplication(), this).requestSharing();
        return recyclerView;
    }

    @Override
    public void sharingReceived(CSSharing sharing) {
        adapter.setSharingObject(sharing);
    }

    @Override
    public void requestFailed(String errorMessage) {
        // Failures are only logged, and nothing is shown to the user.
        CSLogger.getInstance().logError(errorMessage);
    }

    @Override
    public void profileRowTapped(ProfileAdapter.ProfileRow row) {
        switch (row.getActionCode()) {
            case ProfileAdapter.CHANGE_EMAIL_ACTION:
                startActivity(new Intent(getContext(), EmailActivity.class));
                break;
            case ProfileAdapter.LOGOUT_ACTION:
                CSPreferencesSingleton.getInstance().clearSession();
                // NEW_TASK together with CLEAR_TASK empties the current task, so Back cannot
                // return to the signed-out screens.
                startActivity(new Intent(getContext(), LandingActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case ProfileAdapter.DYNAMIC_ACTION:
                // The row's link is handed to whichever app handles ACTION_VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(row.getDynamicLink())));
                break;
            case ProfileAdapter.SHARE_ACTION:
                CSSharing sharing = adapter.getSharingObject();
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, sharing.getText());
                // The chooser's title comes from the sharing object's display text, and the shared
                // text comes from its text field.
                startActivity(Intent.createChooser(send, sharing.getDisplay()));
                break;
            case ProfileAdapter.LINK_FACEBOOK_ACTION:
                // The fragment is passed so the login flow starts from it, asking for the public
                // profile and email read permissions.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                break;
            case ProfileAdapter.NOTIFICATIONS_ACTION:
                // Opens the system notification settings page for this app, which is identified by
                // its package name.
                startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName()));
                break;
            default:
                // Order History and Contact Us rows open nothing.
                break;
        }
    }
}
