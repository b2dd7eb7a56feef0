/*
 * Stand-in for the progress-activity library's ProgressRelativeLayout, which no registry here
 * serves. Written for this app from its calls: the children given in the layout are the content;
 * showEmpty and showError hide them and show a state view (image, title, description and, for an
 * error, a button); showContent brings the content back.
 */
package com.vlonjatg.progressactivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The library's layout also has a loading state and styles its state views from its own XML
 * attributes. This stub has no loading state, passes the attributes only to RelativeLayout, and
 * builds plain, unstyled state views in code the first time showEmpty or showError runs.
 */
public class ProgressRelativeLayout extends RelativeLayout {
    private LinearLayout stateView;
    private ImageView stateImage;
    private TextView stateTitle;
    private TextView stateDescription;
    private Button stateButton;

    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        setContentVisible(true);
    }

    public void showEmpty(Drawable image, String title, String description) {
        showState(image, title, description, null, null);
    }

    public void showError(Drawable image, String title, String description, String buttonText,
                          View.OnClickListener onClickListener) {
        showState(image, title, description, buttonText, onClickListener);
    }


    private void showState(Drawable image, String title, String description, String buttonText,
                           View.OnClickListener onClickListener) {
        if (stateView == null) {
            createStateView();
        }
        stateImage.setImageDrawable(image);
        stateTitle.setText(title);
        stateDescription.setText(description);
        stateButton.setText(buttonText);
        stateButton.setOnClickListener(onClickListener);
        stateButton.setVisibility(buttonText == null ? GONE : VISIBLE);
        setContentVisible(false);
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
        if (stateView != null) {
            stateView.setVisibility(visible ? GONE : VISIBLE);
        }
    }

    private void createStateView() {
        Context context = getContext();
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER_HORIZONTAL);
        stateImage = new ImageView(context);
        stateTitle = new TextView(context);
        stateDescription = new TextView(context);
        stateButton = new Button(context);
        stateView.addView(stateImage);
        stateView.addView(stateTitle);
        stateView.addView(stateDescription);
        stateView.addView(stateButton);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(stateView, params);
    }
}
