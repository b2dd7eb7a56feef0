/*
 * Gives typed access to the fragment_feed layout. inflate creates the view tree, optionally
 * attaches it to a parent, and passes it to bind, which looks up the progress layout, recycler
 * view and swipe-refresh layout by id and keeps them in final fields.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.solrito.commentsoldkit.R;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * an object exists.
 */
public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressRelativeLayout feedProgressActivity;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentFeedBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressRelativeLayout feedProgressActivity, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.feedProgressActivity = feedProgressActivity;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take its layout params from it, while false leaves the
    // attaching to addView below. When attachToParent is true, the parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one exits with its id.
    int id;
    missingId: {
      id = R.id.feed_progress_activity;
      ProgressRelativeLayout feedProgressActivity = rootView.findViewById(id);
      if (feedProgressActivity == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentFeedBinding((LinearLayout) rootView, feedProgressActivity, recyclerView,
          swipeRefresh);
    }
    // id still holds the lookup that failed. If recycler_view is absent, the message names it and
    // swipe_refresh is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
