package com.solrito.commentsoldkit.modules.livesale.models;

import com.solrito.commentsoldkit.entities.CSProduct;

/**
 * A product shown during a live sale or its replay: the product, the price called in the sale and
 * the identifier viewers use to name it.
 */
public class ProductEvent {
    private CSProduct productDetails;
    private String price;
    private String productIdentifier;

    public CSProduct getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(CSProduct productDetails) {
        this.productDetails = productDetails;
    }

    public String getPrice() {
        return price;
    }

    public String getProductIdentifier() {
        return productIdentifier;
    }
}
