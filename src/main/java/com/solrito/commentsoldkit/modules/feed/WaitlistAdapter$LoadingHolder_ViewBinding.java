/*
 * Assigns the progress bar of a WaitlistAdapter loading row from its row view and sets it back to
 * null on unbind. The constructor runs on the UI thread, and unbinding twice throws
 * IllegalStateException.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class WaitlistAdapter$LoadingHolder_ViewBinding implements Unbinder {
  private WaitlistAdapter.LoadingHolder target;

  @UiThread
  public WaitlistAdapter$LoadingHolder_ViewBinding(WaitlistAdapter.LoadingHolder target,
      View source) {
    this.target = target;

    // Fails at holder creation if the row has no progress_bar of type ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitlistAdapter.LoadingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
