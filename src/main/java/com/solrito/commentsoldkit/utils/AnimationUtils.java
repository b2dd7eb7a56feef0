/*
 * Animates an AppBarLayout's vertical offset out to one value and back, making the bar jump
 * briefly through its CoordinatorLayout behavior.
 */
package com.solrito.commentsoldkit.utils;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AnimationUtils {

    /**
     * A null appBarLayout does nothing. Otherwise its layout params are cast to
     * CoordinatorLayout.LayoutParams, and duration in milliseconds covers the whole out-and-back
     * trip.
     */
    public static void startNestedScrollJumpAnimation(AppBarLayout appBarLayout, int initialOffset, int finalOffset, int duration) {
        if (appBarLayout != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();

            ValueAnimator valueAnimator = ValueAnimator.ofInt();
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(animation -> {
                // With no behavior attached, the animator still runs but changes nothing.
                if (behavior != null) {
                    behavior.setTopAndBottomOffset((int) animation.getAnimatedValue());
                    // Requesting layout makes each new offset show on screen.
                    appBarLayout.requestLayout();
                }
            });
            // Moves the offset to finalOffset and then back to initialOffset
            valueAnimator.setIntValues(initialOffset, finalOffset, initialOffset);
            // Example: offsets 0 and -200 over 400 ms reach -200 at fraction one half, which the
            // decelerate curve hits after about 117 ms, then ease back to 0.
            valueAnimator.setDuration(duration);
            valueAnimator.start();
        }
    }


}
