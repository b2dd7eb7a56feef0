/*
 * Sends add-to-cart, add-to-waitlist and remove-from-waitlist requests through the injected
 * CSServiceManager. Each outcome becomes one call on the Output given at construction. Each method
 * builds its call from CSService and passes true as the first makeRequest argument. Results come
 * back later through an anonymous CSCallback, and nothing is returned to the caller. Success and
 * failure both reduce to a String, so the screen never sees the response objects.
 */
package com.solrito.commentsoldkit.modules.product;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSDefaultResponse;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;

import javax.inject.Inject;

/**
 * Cart and waitlist requests of the product screen; every result reaches the output as a message.
 */
public class ProductInteractor {

    interface Output {
        void requestSucceeded(String message);

        void requestFailed(String message);
    }

    private final Output output;

    @Inject
    CSServiceManager serviceManager;

    @Inject
    CSService service;

    ProductInteractor(CSApplication application, Output output) {
        // Injection fills serviceManager and service, and it must run before any request method,
        // because each one dereferences both.
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    void addToCart(int productID, String color, String size) {
        serviceManager.makeRequest(true, service.addToCart(productID, color, size), new CSCallback<CSDefaultResponse>() {
            @Override
            public void onSuccess(CSDefaultResponse response) {
                output.requestSucceeded(response.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    void addToWaitlist(int productID, String color, String size) {
        serviceManager.makeRequest(true, service.addToWaitlist(productID, color, size), new CSCallback<CSWaitlistOrder>() {
            @Override
            public void onSuccess(CSWaitlistOrder order) {
                // The CSWaitlistOrder from the server is dropped and a fixed message is reported
                // instead. The other two calls forward the server's own message.
                output.requestSucceeded("Added to your waitlist");
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    void removeFromWaitlist(int waitlistID) {
        // The waitlist id is sent as its decimal string, so 42 becomes "42".
        serviceManager.makeRequest(true, service.removeItemFromWaitlist(String.valueOf(waitlistID)), new CSCallback<CSDefaultResponse>() {
            @Override
            public void onSuccess(CSDefaultResponse response) {
                output.requestSucceeded(response.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
