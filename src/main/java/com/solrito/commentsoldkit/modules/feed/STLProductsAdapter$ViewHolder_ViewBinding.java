/*
 * Assigns the icon image view of an STLProductsAdapter row holder from its row view and clears it
 * on unbind. Unbinding a second time throws IllegalStateException.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class STLProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private STLProductsAdapter.ViewHolder target;

  @UiThread
  public STLProductsAdapter$ViewHolder_ViewBinding(STLProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no icon view of type ImageView, and the quoted field name is used in
    // that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    STLProductsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
  }
}
