/*
 * Subclasses AppCompatEditText with only the constructor layout inflation calls, adding no
 * behaviour of its own.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CSEditText extends AppCompatEditText {

    public CSEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
