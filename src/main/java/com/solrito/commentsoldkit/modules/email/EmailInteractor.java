/*
 * Sends an email change request and maps its result onto Output: success calls emailChanged, and
 * an error calls requestFailed with the error's localized message. The constructor injects the
 * service and manager from the application's component, so both are set before changeEmail can
 * run.
 */
package com.solrito.commentsoldkit.modules.email;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSDefaultResponse;

import javax.inject.Inject;

/**
 * Interactor layer implementation for the Change Email view.
 */
public class EmailInteractor {
    interface Output {
        void emailChanged();

        void requestFailed(String errorMessage);
    }

    /**
     * This is held for the interactor's lifetime, and both callbacks call it, so it must not be
     * null.
     */
    private Output output;

    @Inject
    CSServiceManager serviceManager;

    @Inject
    CSService service;

    EmailInteractor(CSApplication application, Output output) {
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    void changeEmail(String email) {
        serviceManager.makeRequest(true, service.changeEmail(email), new CSCallback<CSDefaultResponse>() {
            @Override
            public void onSuccess(CSDefaultResponse response) {
                output.emailChanged();
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
