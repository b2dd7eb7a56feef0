/*
 * Subclasses NestedScrollView with only the constructor that layout inflation calls; all scrolling
 * behaviour is inherited unchanged.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CSNestedScrollView extends NestedScrollView {

    public CSNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
