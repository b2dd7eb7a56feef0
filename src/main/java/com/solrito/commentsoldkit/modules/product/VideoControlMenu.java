package com.solrito.commentsoldkit.modules.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

// SKELETON: the product issue gives this its behaviour.
public class VideoControlMenu extends FrameLayout {
    FloatingActionButton playbackButton;
    FloatingActionButton muteButton;
    RelativeLayout videoControlLayout;
    ImageView featuredLiveTag;

    public VideoControlMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void playbackPressed() {
    }

    void mutePressed() {
    }
}
