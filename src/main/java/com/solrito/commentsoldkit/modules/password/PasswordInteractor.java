/*
 * Sends the two password reset requests, one to mail a reset code and one to set a new password.
 * Both go through the injected service manager, which reports the server's response to the given
 * callback.
 */
package com.solrito.commentsoldkit.modules.password;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSDefaultResponse;

import javax.inject.Inject;

public class PasswordInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    PasswordInteractor(CSApplication application) {
        // Uses the application's component to fill both @Inject fields before any request is made.
        application.getCSAppComponent().inject(this);
    }

    void sendResetCode(String email, CSCallback<CSDefaultResponse> callback) {
        serviceManager.makeRequest(false, service.sendResetCode(email), callback);
    }

    void resetPassword(String email, String code, String password, CSCallback<CSDefaultResponse> callback) {
        serviceManager.makeRequest(false, service.resetPassword(email, code, password), callback);
    }
}
