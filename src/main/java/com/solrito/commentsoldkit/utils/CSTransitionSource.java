package com.solrito.commentsoldkit.utils;

/**
 * Where a product screen was opened from.
 */
public enum CSTransitionSource {
    FEED,
    WAITLIST,
    CART,
    LIVE_SALE,
    LIVE_REPLAY
}
