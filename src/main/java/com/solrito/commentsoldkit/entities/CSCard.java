package com.solrito.commentsoldkit.entities;

/**
 * The user's default payment card, as far as the app may show it.
 */
public class CSCard {
    private String brand;
    private String last4;

    public String getBrand() {
        return brand;
    }

    public String getLast4() {
        return last4;
    }
}
