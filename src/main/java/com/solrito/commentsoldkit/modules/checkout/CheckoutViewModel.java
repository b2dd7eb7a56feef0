/*
 * Loads a waitlisted product and the user's default card for a preauthorization screen, then runs
 * the preauthorization and reports the result through LiveData. requestWaitlistedProduct must run
 * first, because it stores the waitlist ID that performPreAuthorize sends. One-time results
 * (messages, control enabling, success) are wrapped in Event so each is handled once. Content,
 * card and product hold state that a newly attached observer receives again.
 */
package com.solrito.commentsoldkit.modules.checkout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSDefaultResponse;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;
import com.solrito.commentsoldkit.utils.Event;

/**
 * The waitlisted item and the default card shown before a preauthorization, and its outcome.
 */
public class CheckoutViewModel extends ViewModel {
    private final MutableLiveData<Event<String>> messageLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> controlsEnabled = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> purchaseSucceed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showContent = new MutableLiveData<>();
    private final MutableLiveData<CSCart> cart = new MutableLiveData<>();
    private final MutableLiveData<CSCard> defaultCard = new MutableLiveData<>();
    private final MutableLiveData<CSFeedProduct> waitlistProduct = new MutableLiveData<>();

    private final CSService service;
    private final CSServiceManager serviceManager;
    /**
     * This stays zero until requestWaitlistedProduct runs, and performPreAuthorize sends whatever
     * value is stored.
     */
    private int waitlistID;

    public CheckoutViewModel(CSService service, CSServiceManager serviceManager) {
        this.service = service;
        this.serviceManager = serviceManager;
    }

    public void requestWaitlistedProduct(int waitlistID) {
        this.waitlistID = waitlistID;
        // Only this request decides showContent: true once the order arrives and is wrapped as a
        // CSFeedProduct, false on any error.
        serviceManager.makeRequest(true, service.getWaitlistOrder(waitlistID), new CSCallback<CSWaitlistOrder>() {
            @Override
            public void onSuccess(CSWaitlistOrder order) {
                // The product is set before showContent, so an observer reacting to showContent
                // already finds the product present.
                waitlistProduct.setValue(new CSFeedProduct(order));
                showContent.setValue(true);
            }

            @Override
            public void onError(Throwable error) {
                showContent.setValue(false);
            }
        });
        // No card on file: nothing is shown for it, and the preauthorization tells why.
        serviceManager.makeRequest(true, service.getDefaultCard(), new CSCallback<CSCard>() {
            @Override
            public void onSuccess(CSCard card) {
                defaultCard.setValue(card);
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    public void performPreAuthorize() {
        // Controls are disabled before the request, so a second tap cannot send another
        // preauthorization while this one is pending. Both callbacks enable them again.
        controlsEnabled.setValue(new Event<>(false));
        serviceManager.makeRequest(true, service.preauthorize(waitlistID), new CSCallback<CSDefaultResponse>() {
            @Override
            public void onSuccess(CSDefaultResponse response) {
                controlsEnabled.setValue(new Event<>(true));
                // Controls are enabled again before success is posted, so an observer of
                // purchaseSucceed already sees them enabled.
                purchaseSucceed.setValue(new Event<>(true));
            }

            @Override
            public void onError(Throwable error) {
                controlsEnabled.setValue(new Event<>(true));
                // A failure leaves purchaseSucceed untouched and posts only the message event.
                messageLiveData.setValue(new Event<>(error.getMessage()));
            }
        });
    }

    public LiveData<Event<String>> getMessageLiveData() {
        return messageLiveData;
    }

    public LiveData<Event<Boolean>> getControlsEnabled() {
        return controlsEnabled;
    }

    public LiveData<Event<Boolean>> getPurchaseSucceed() {
        return purchaseSucceed;
    }

    public LiveData<Boolean> getShowContent() {
        return showContent;
    }

    public LiveData<CSCart> getCart() {
        return cart;
    }

    public LiveData<CSCard> getDefaultCard() {
        return defaultCard;
    }

    public LiveData<CSFeedProduct> getWaitlistProduct() {
        return waitlistProduct;
    }
}
