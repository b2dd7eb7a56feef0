package com.solrito.commentsoldkit.entities;

/**
 * A product as the feed, the search and the waitlist show it. A waitlist row also carries the
 * waitlisted variant and its preauthorization.
 */
public class CSFeedProduct extends CSProduct {
    private String thumbnail;
    private int waitlistID;
    private String color = "";
    private String size = "";
    private boolean preAuthorized;

    /**
     * The row of one waitlist order. An order without its product keeps product ID 0.
     */
    public CSFeedProduct(CSWaitlistOrder order) {
        if (order.getProduct() != null) {
            copyFrom(order.getProduct());
            thumbnail = order.getProduct().getFilename();
        }
        waitlistID = order.getWaitlistID();
        color = order.getColor();
        size = order.getSize();
        preAuthorized = order.isPreAuthorized();
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getWaitlistID() {
        return waitlistID;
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
