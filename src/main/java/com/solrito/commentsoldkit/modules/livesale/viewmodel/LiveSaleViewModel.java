package com.solrito.commentsoldkit.modules.livesale.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.entities.CSDefaultResponse;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.entities.CSVariant;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;
import com.solrito.commentsoldkit.modules.livesale.models.ProductEvent;
import com.solrito.commentsoldkit.utils.Event;
import java.util.ArrayList;
import java.util.List;

/**
 * The products of a live sale (or of one replay) and the purchases made from it.
 */
public class LiveSaleViewModel extends ViewModel {
    private final CSService service;
    private final CSServiceManager serviceManager;
    private final String replayID;
    private final List<ProductEvent> receivedProducts = new ArrayList<>();
    private final MutableLiveData<Boolean> productsUpdated = new MutableLiveData<>();
    private final MutableLiveData<Event<ProductEvent>> productAddedToCartCallback = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> productAddedToWaitlistCallback = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> message = new MutableLiveData<>();

    /**
     * @param replayID the replay to show, or null for the sale that is live now
     */
    public LiveSaleViewModel(CSService service, CSServiceManager serviceManager, String replayID) {
        this.service = service;
        this.serviceManager = serviceManager;
        this.replayID = replayID;
        serviceManager.makeRequest(false, service.getLiveSaleProducts(replayID), answer((List<ProductEvent> products) -> {
            receivedProducts.addAll(products);
            productsUpdated.setValue(true);
        }));
    }

    public boolean isReplay() {
        return replayID != null;
    }

    public ProductEvent getProductEventWithProductID(Integer productID) {
        for (ProductEvent event : receivedProducts) {
            if (productID != null && event.getProductDetails().getProductID() == productID) {
                return event;
            }
        }
        return null;
    }

    /**
     * In stock (or a gift card): into the cart; out of stock: onto the waitlist.
     */
    public void buyProduct(CSProduct product, String color, String size) {
        CSVariant variant = product.getVariant(color, size);
        if (variant != null && variant.getQuantity() == 0 && !"giftcard".equals(product.getProductType())) {
            serviceManager.makeRequest(true, service.addToWaitlist(product.getProductID(), color, size),
                    answer((CSWaitlistOrder order) -> productAddedToWaitlistCallback.setValue(new Event<>(order.getWaitlistID()))));
        } else {
            serviceManager.makeRequest(true, service.addToCart(product.getProductID(), color, size),
                    answer((CSDefaultResponse response) -> productAddedToCartCallback.setValue(
                            new Event<>(getProductEventWithProductID(product.getProductID())))));
        }
    }

    /**
     * A callback doing this on success; a refusal shows the server's message and posts
     * productsUpdated, so the variants page enables its button again.
     */
    private <T> CSCallback<T> answer(Consumer<T> onSuccess) {
        return new CSCallback<T>() {
            @Override
            public void onSuccess(T response) {
                onSuccess.accept(response);
            }

            @Override
            public void onError(Throwable error) {
                message.setValue(new Event<>(error.getMessage()));
                productsUpdated.setValue(true);
            }
        };
    }

    public LiveData<Boolean> getProductsUpdated() {
        return productsUpdated;
    }

    public List<ProductEvent> getReceivedProducts() {
        return receivedProducts;
    }

    /**
     * Reloads one product (its stock may have changed) and posts productsUpdated.
     */
    public void requestProductContentUpdate(String productID) {
        if (productID == null) {
            return; // no product shown
        }
        serviceManager.makeRequest(false, service.getProduct(productID), answer((CSProduct product) -> {
            getProductEventWithProductID(product.getProductID()).setProductDetails(product);
            productsUpdated.setValue(true);
        }));
    }

    public LiveData<Event<ProductEvent>> getProductAddedToCartCallback() {
        return productAddedToCartCallback;
    }

    public LiveData<Event<Integer>> getProductAddedToWaitlistCallback() {
        return productAddedToWaitlistCallback;
    }

    /**
     * Refusals and failures, shown by the activity.
     */
    public LiveData<Event<String>> getMessage() {
        return message;
    }

    /**
     * The sale's pages already fill the activity below its toolbar: there is no sheet to enlarge.
     */
    public void updateBottomSheetDialogMaxHeight(boolean fullHeight) {
    }
}
