/*
 * Connects FeedFragment's list, pull-to-refresh and progress layout fields to views found in the
 * given root view, and clears them again when unbound. The constructor runs on the UI thread once
 * the layout exists. Unbind may be called once, after which the fragment's three view fields are
 * null.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

/**
 * The <code>Unbinder</code> class for the class <code>FeedFragment</code>
 */
public class FeedFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the bindings as cleared.
     */
    private FeedFragment target;

    /**
     * Binds the views of the target
     *
     * @param target FeedFragment
     * @param view View
     */
    @UiThread
    public FeedFragment_ViewBinding(FeedFragment target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name is used in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressRelativeLayout = Utils.findRequiredViewAsType(view, R.id.feed_progress_activity, "field 'progressRelativeLayout'", ProgressRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedFragment target = this.target;
        // A second unbind fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.progressRelativeLayout = null;
    }
}
