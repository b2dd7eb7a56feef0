package com.solrito.commentsoldkit.modules.livesale.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.modules.livesale.models.ProductEvent;
import com.solrito.commentsoldkit.utils.Event;

import java.util.ArrayList;
import java.util.List;

// SKELETON: the live sale issue gives this its behaviour.
public class LiveSaleViewModel extends ViewModel {
    private final List<ProductEvent> receivedProducts = new ArrayList<>();
    private final MutableLiveData<Boolean> productsUpdated = new MutableLiveData<>();
    private final MutableLiveData<Event<ProductEvent>> productAddedToCartCallback = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> productAddedToWaitlistCallback = new MutableLiveData<>();

    public boolean isReplay() {
        return false;
    }

    public ProductEvent getProductEventWithProductID(Integer productID) {
        return null;
    }

    public void buyProduct(CSProduct product, String color, String size) {
    }

    public LiveData<Boolean> getProductsUpdated() {
        return productsUpdated;
    }

    public List<ProductEvent> getReceivedProducts() {
        return receivedProducts;
    }

    public void requestProductContentUpdate(String productID) {
    }

    public LiveData<Event<ProductEvent>> getProductAddedToCartCallback() {
        return productAddedToCartCallback;
    }

    public LiveData<Event<Integer>> getProductAddedToWaitlistCallback() {
        return productAddedToWaitlistCallback;
    }

    public void updateBottomSheetDialogMaxHeight(boolean fullHeight) {
    }
}
