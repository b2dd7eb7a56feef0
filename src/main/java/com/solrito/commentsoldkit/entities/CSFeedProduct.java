package com.solrito.commentsoldkit.entities;

import java.util.List;

/**
 * A product as the feed, the search and the waitlist show it. A waitlist row also carries the
 * waitlisted variant and its preauthorization.
 */
public class CSFeedProduct extends CSProduct {
    private ShopTheLookThumbnails shopTheLookThumbnails;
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

    public boolean isShopTheLook() {
        return shopTheLookThumbnails != null && !shopTheLookThumbnails.getThumbnails().isEmpty();
    }

    public ShopTheLookThumbnails getShopTheLookThumbnails() {
        return shopTheLookThumbnails;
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

    /**
     * The photos of the products worn with this one ("shop the look").
     */
    public static class ShopTheLookThumbnails {
        private List<String> thumbnails;

        public List<String> getThumbnails() {
            return thumbnails;
        }
    }
}
