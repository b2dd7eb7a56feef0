/*
 * Subclasses ProgressBar with only the constructor layout inflation calls, adding no behaviour.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

public class CSProgressBar extends ProgressBar {

    public CSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
