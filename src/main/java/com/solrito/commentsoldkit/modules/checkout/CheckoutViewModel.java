package com.solrito.commentsoldkit.modules.checkout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.utils.Event;

// SKELETON: the preauthorize issue gives this its behaviour.
public class CheckoutViewModel extends ViewModel {
    private final MutableLiveData<Event<String>> messageLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> controlsEnabled = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> purchaseSucceed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showContent = new MutableLiveData<>();
    private final MutableLiveData<CSCart> cart = new MutableLiveData<>();
    private final MutableLiveData<CSCard> defaultCard = new MutableLiveData<>();
    private final MutableLiveData<CSFeedProduct> waitlistProduct = new MutableLiveData<>();

    public void requestWaitlistedProduct(int waitlistID) {
    }

    public void performPreAuthorize() {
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
