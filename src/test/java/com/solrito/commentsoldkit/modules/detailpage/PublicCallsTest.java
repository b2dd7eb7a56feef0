/*
 * These tests build DetailPageActivity from an intent carrying a title, an image name and HTML
 * text, then check what it shows and that Home finishes it. A second test builds a
 * CoordinatorLayout and AppBarLayout by hand and runs
 * AnimationUtils.startNestedScrollJumpAnimation on it with the choreographer paused. The offset is
 * sampled frame by frame, and the test finally inflates FragmentFeedBinding to check its bound
 * views.
 */
package com.solrito.commentsoldkit.modules.detailpage;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.solrito.commentsoldkit.databinding.FragmentFeedBinding;
import com.solrito.commentsoldkit.utils.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The detail page from its intent, and the public calls (nested-scroll jump animation, bindings).
 */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    private static DetailPageActivity page(String image) {
        return Robolectric.buildActivity(DetailPageActivity.class, new Intent().putExtra("title", "About us")
                .putExtra("image", image).putExtra("text", "<p>We <b>sell</b> hats</p>")).setup().get();
    }

    @Test
    public void detailPage() {
        DetailPageActivity page = page("image_placeholder");
        assertEquals("About us", page.titleView.getText().toString());
        assertTrue(page.imageHeader.isShown());
        assertNotNull(page.imageHeader.getDrawable());
        // The HTML tags are rendered away, leaving the plain text "We sell hats".
        assertEquals("We sell hats", page.detailTextView.getText().toString().trim());
        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(page.isFinishing());
        // An empty image name leaves the header GONE.
        assertEquals(View.GONE, page("").imageHeader.getVisibility());
    }

    @Test
    public void jumpAnimationAndFeedBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        AppBarLayout appBar = new AppBarLayout(activity);
        // The -1 width is MATCH_PARENT with a 300 px height. The scroll flag lets the behavior
        // move the bar by up to 300 px, which covers the 100 px jump.
        AppBarLayout.LayoutParams row = new AppBarLayout.LayoutParams(-1, 300);
        row.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        appBar.addView(new View(activity), row);
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        CoordinatorLayout.LayoutParams bar = new CoordinatorLayout.LayoutParams(-1, -2);
        bar.setBehavior(behavior);
        coordinator.addView(appBar, bar);
        activity.setContentView(coordinator);
        // Idling lays out the hierarchy before the animation starts.
        ShadowLooper.idleMainLooper();
        // Frames only as the clock moves, so the offset can be read on the way.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));

        // This animates the offset from 0 to -100 over 1000 ms.
        AnimationUtils.startNestedScrollJumpAnimation(appBar, 0, -100, 1000);
        int furthest = 0;
        // 1100 ms in 16 ms steps gives about 69 frames, which runs past the animation's duration.
        for (int t = 0; t < 1100; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            furthest = Math.min(furthest, behavior.getTopAndBottomOffset());
        }
        // Frames may not land exactly on the peak, so anything from -95 to -100 counts as reaching
        // it.
        assertTrue("furthest " + furthest, furthest <= -95 && furthest >= -100);
        // After the loop the offset is back at 0.
        assertEquals(0, behavior.getTopAndBottomOffset());

        // Inflating the binding checks that the generated fields are bound to views in the layout.
        FragmentFeedBinding feed = FragmentFeedBinding.inflate(activity.getLayoutInflater());
        assertNotNull(feed.feedProgressActivity);
        assertNotNull(feed.recyclerView);
        assertNotNull(feed.swipeRefresh);
    }
}
