/*
 * Sends a login request for an email and password through the injected service manager, which
 * reports the resulting user to the given callback.
 */
package com.solrito.commentsoldkit.modules.login;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSUser;

import javax.inject.Inject;

public class LoginInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    LoginInteractor(CSApplication application) {
        // Fills both @Inject fields from the application's component before any request can use
        // them.
        application.getCSAppComponent().inject(this);
    }

    void login(String email, String password, CSCallback<CSUser> callback) {
        serviceManager.makeRequest(false, service.login(email, password), callback);
    }
}
