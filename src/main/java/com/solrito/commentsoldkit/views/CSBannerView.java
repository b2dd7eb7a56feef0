/*
 * Subclasses FrameLayout with only the constructor layout inflation calls, adding no behaviour.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class CSBannerView extends FrameLayout {

    public CSBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
