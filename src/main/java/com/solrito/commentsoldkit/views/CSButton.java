/*
 * Subclasses AppCompatButton with only the constructor that inflating a layout calls, adding
 * nothing.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CSButton extends AppCompatButton {

    public CSButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
