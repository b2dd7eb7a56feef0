/*
 * Injects its request service into itself. On requestSharing it sends one sharing request and
 * reports the result to the output given at construction: the CSSharing on success, or the error's
 * localized message on failure.
 */
package com.solrito.commentsoldkit.modules.profile;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSSharing;

import javax.inject.Inject;

/**
 * Interactor layer implementation for the Profile view: asks the server for the sharing object.
 */
public class ProfileInteractor implements ProfileContracts.Interactor {
    private ProfileContracts.InteractorOutput output;

    @Inject
    CSServiceManager serviceManager;

    @Inject
    CSService service;

    ProfileInteractor(CSApplication application, ProfileContracts.InteractorOutput output) {
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void requestSharing() {
        // requestSharing returns at once, and the result arrives later through the callback.
        serviceManager.makeRequest(false, service.getSharing(), new CSCallback<CSSharing>() {
            @Override
            public void onSuccess(CSSharing sharing) {
                output.sharingReceived(sharing);
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
