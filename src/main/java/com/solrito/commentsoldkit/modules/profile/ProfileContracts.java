package com.solrito.commentsoldkit.modules.profile;

/**
 * Contract between the profile list and the screen that acts on its rows.
 */
public interface ProfileContracts {

    interface InteractorOutput {
        void profileRowTapped(ProfileAdapter.ProfileRow row);
    }
}
