/*
 * Subclasses View with only the constructor layout inflation calls, adding nothing.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class CSView extends View {

    public CSView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
