/*
 * Injection fills both fields in the constructor, and makeCheckoutViewModel passes them to a new
 * CheckoutViewModel, so the interactor must be built with the running application before a model
 * is asked for.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.checkout.CheckoutViewModel;

import javax.inject.Inject;

/**
 * Gives WaitlistAuthActivity, which the component cannot inject, its view model on the server.
 */
public class WaitlistAuthInteractor {
    @Inject
    CSService service;

    @Inject
    CSServiceManager serviceManager;

    WaitlistAuthInteractor(CSApplication application) {
        application.getCSAppComponent().inject(this);
    }

    /**
     * Each call makes a separate model; the caller keeps the one it needs.
     */
    CheckoutViewModel makeCheckoutViewModel() {
        return new CheckoutViewModel(service, serviceManager);
    }
}
