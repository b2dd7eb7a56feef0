/*
 * Sends a registration request through the injected service manager. The caller's CSCallback
 * receives the CSUser or the error directly, and this class does nothing on either outcome.
 */
package com.solrito.commentsoldkit.modules.register;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSUser;

import javax.inject.Inject;

public class RegisterInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    RegisterInteractor(CSApplication application) {
        // Fills service and serviceManager, both of which register depends on.
        application.getCSAppComponent().inject(this);
    }

    void register(String name, String email, String password, CSCallback<CSUser> callback) {
        serviceManager.makeRequest(false, service.register(name, email, password), callback);
    }
}
