/*
 * Read-only holder for one waitlist entry: its ID, the product, the chosen color and size (empty
 * strings by default), and the preAuthorized flag.
 */
package com.solrito.commentsoldkit.entities;

/**
 * One variant of a product on the user's waitlist.
 */
public class CSWaitlistOrder {
    private int waitlistID;
    private CSProduct product;
    private String color = "";
    private String size = "";
    private boolean preAuthorized;

    public int getWaitlistID() {
        return waitlistID;
    }

    public CSProduct getProduct() {
        return product;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public boolean isPreAuthorized() {
        return preAuthorized;
    }
}
