package com.solrito.commentsoldkit.utils;

/**
 * Which list a feed screen shows; the value travels in arguments and in the feed request.
 */
public enum CSFeedType {
    FEED(0),
    WAITLIST(1);

    private final int value;

    CSFeedType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
