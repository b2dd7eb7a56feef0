/*
 * Connects WaitlistFragment to its inflated layout: the constructor looks up the recycler view,
 * swipe refresh layout and progress layout by id and assigns them to the fragment's fields, and
 * unbind clears those fields again.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

public class WaitlistFragment_ViewBinding implements Unbinder {
  private WaitlistFragment target;

  public WaitlistFragment_ViewBinding(WaitlistFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.feed_progress_activity, "field 'progressRelativeLayout'", ProgressRelativeLayout.class);
  }

  @Override
  public void unbind() {
    WaitlistFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressRelativeLayout = null;
  }
}
