/*
 * Each constant holds an asset path and, on its first apply, loads the Typeface and keeps it on
 * the constant, so later calls for any TextView reuse that one object.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's typefaces, loaded from assets/fonts once each.
 */
public enum CSFont {
    AVENIR_LIGHT("fonts/Avenir-Light.ttf"),
    AVENIR_BOOK("fonts/Avenir-Book.ttf"),
    AVENIR_MEDIUM("fonts/Avenir-Medium.ttf"),
    AVENIR_HEAVY("fonts/Avenir-Heavy.ttf"),
    AVENIR_BLACK("fonts/Avenir-Black.ttf");

    private final String path;
    /**
     * Null until the first apply; shared by every caller of the same constant.
     */
    private Typeface typeface;

    CSFont(String path) {
        this.path = path;
    }

    public void apply(Context context, TextView textView) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
        }
        textView.setTypeface(typeface);
    }
}
