package com.solrito.commentsoldkit.entities;

/**
 * What the profile's share row shows and what it shares.
 */
public class CSSharing {
    private String display;
    private String text;

    public String getDisplay() {
        return display;
    }

    public String getText() {
        return text;
    }
}
