/*
 * Connects a ProfileAdapter.ViewHolderHeader to its item view. The constructor looks up row_title
 * in the source view and assigns it to the holder's rowTitle, failing if the view is missing or of
 * another type. unbind clears that field and forgets the holder.
 */
package com.solrito.commentsoldkit.modules.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class ProfileAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private ProfileAdapter.ViewHolderHeader target;

  @UiThread
  public ProfileAdapter$ViewHolderHeader_ViewBinding(ProfileAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    target.rowTitle = Utils.findRequiredViewAsType(source, R.id.row_title, "field 'rowTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowTitle = null;
  }
}
