/*
 * Connects an item row's title text and selection image to the holder's fields, and undoes that on
 * unbind. The constructor finds each view by id in the row and throws if one is missing or has the
 * wrong type; unbind clears both fields and works only once per binding.
 */
package com.solrito.commentsoldkit.modules.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class FilterAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ItemViewHolder target;

  @UiThread
  public FilterAdapter$ItemViewHolder_ViewBinding(FilterAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.enable_switch, "field 'enableSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.ItemViewHolder target = this.target;
    // The first unbind sets target to null, so a second call on this binding throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.enableSwitch = null;
  }
}
