package com.solrito.commentsoldkit.modules.profile;

import com.solrito.commentsoldkit.entities.CSSharing;

/**
 * Contract between the profile list and the screen that acts on its rows.
 */
public interface ProfileContracts {

    interface InteractorOutput {
        void profileRowTapped(ProfileAdapter.ProfileRow row);

        void sharingReceived(CSSharing sharing);

        void requestFailed(String errorMessage);
    }

    interface Interactor {
        void requestSharing();
    }
}
