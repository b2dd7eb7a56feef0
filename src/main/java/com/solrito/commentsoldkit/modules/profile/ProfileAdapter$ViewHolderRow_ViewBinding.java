/*
 * Fills a ProfileAdapter.ViewHolderRow's title and icon from its item view by id. Each lookup
 * fails on a missing or mistyped view, and unbind nulls both fields.
 */
package com.solrito.commentsoldkit.modules.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class ProfileAdapter$ViewHolderRow_ViewBinding implements Unbinder {
  private ProfileAdapter.ViewHolderRow target;

  @UiThread
  public ProfileAdapter$ViewHolderRow_ViewBinding(ProfileAdapter.ViewHolderRow target, View source) {
    this.target = target;

    target.rowTitle = Utils.findRequiredViewAsType(source, R.id.row_title, "field 'rowTitle'", TextView.class);
    target.rowImage = Utils.findRequiredViewAsType(source, R.id.row_icon, "field 'rowImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAdapter.ViewHolderRow target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowTitle = null;
    target.rowImage = null;
  }
}
