/*
 * Subclasses ViewPager with only the constructor that layout inflation calls, adding no behaviour.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CSViewPager extends ViewPager {

    public CSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
