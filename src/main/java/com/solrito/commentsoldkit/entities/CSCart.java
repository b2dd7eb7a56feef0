/*
 * Holds a cart as a list of feed products, read through one getter.
 */
package com.solrito.commentsoldkit.entities;

import java.util.List;

public class CSCart {
    private List<CSFeedProduct> products;

    public List<CSFeedProduct> getProducts() {
        return products;
    }
}
