/*
 * Subclasses FrameLayout with only the Context and AttributeSet constructor, so it is created from
 * layouts.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class CSCartMenuItem extends FrameLayout {

    public CSCartMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
