package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The tag on a live or replay row: its layout gives it two children, the replay tag and the live
 * tag.
 */
public class CSLiveTagLayout extends ViewFlipper {

    public CSLiveTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void flipToLiveLayout() {
        setDisplayedChild(1);
    }
}
