package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

/**
 * A TextView that can take the shop's tint colour from the app config.
 */
public class CSTextView extends AppCompatTextView {

    @Inject
    CSSettingsManager settingsManager;

    public CSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((CSApplication) context.getApplicationContext()).getCSAppComponent().inject(this);
    }

    public void useTintColorForText() {
        setTextColor(tintColor());
    }

    /**
     * Outlines the text with a 2px stroke of the tint colour.
     */
    public void useColorForStroke() {
        GradientDrawable outline = new GradientDrawable();
        outline.setStroke(2, tintColor());
        setBackground(outline);
    }

    private int tintColor() {
        return Color.parseColor(settingsManager.getAppConfig().getColors().getTint());
    }
}
