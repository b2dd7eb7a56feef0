package com.solrito.commentsoldkit.logging;

import android.content.Context;
import android.util.Log;

/**
 * Writes the app's errors and analytics events to the Android log.
 */
public class CSLogger {
    private static final String TAG = "CSLogger";
    private static final CSLogger instance = new CSLogger();

    public static CSLogger getInstance() {
        return instance;
    }

    public void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * One product screen seen: which product, from where, at what price.
     */
    public void logContentViewEvent(Context context, String productName, String source, String productID, String price) {
        Log.i(TAG, "content view: " + productName + " (" + productID + ") from " + source + " at " + price);
    }
}
