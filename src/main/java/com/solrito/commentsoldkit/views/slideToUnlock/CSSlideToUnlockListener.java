package com.solrito.commentsoldkit.views.slideToUnlock;

public interface CSSlideToUnlockListener {
    /**
     * The thumb was let go at the end of the track.
     */
    void onSlideFinished();
}
