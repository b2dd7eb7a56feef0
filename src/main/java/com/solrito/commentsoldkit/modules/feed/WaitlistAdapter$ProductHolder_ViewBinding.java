/*
 * Assigns the ten view fields of a WaitlistAdapter product row from the row view and sets all of
 * them to null on unbind. These fields hold the card, the image, the name, the price, the
 * pre-authorization layout and buttons, the view switcher, the play icon and the variant text.
 * Every lookup is required, so a layout missing an id, or holding the wrong view type, fails when
 * the holder is created rather than later during binding.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSTextView;

public class WaitlistAdapter$ProductHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a null value here means the bindings are already cleared.
   */
  private WaitlistAdapter.ProductHolder target;

  @UiThread
  public WaitlistAdapter$ProductHolder_ViewBinding(WaitlistAdapter.ProductHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.placeCard, "field 'cardView'", CardView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", CSTextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", CSTextView.class);
    target.preauthLayout = Utils.findRequiredViewAsType(source, R.id.preauth_layout, "field 'preauthLayout'", RelativeLayout.class);
    // The add and remove buttons are separate views, and WaitlistAdapter attaches a click listener
    // to each on every bind.
    target.preauthAdd = Utils.findRequiredViewAsType(source, R.id.preauth_add, "field 'preauthAdd'", CSButton.class);
    target.preauthRemove = Utils.findRequiredViewAsType(source, R.id.preauth_remove, "field 'preauthRemove'", CSButton.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon_layout, "field 'playIcon'", FrameLayout.class);
    target.itemVariant = Utils.findRequiredViewAsType(source, R.id.item_variant, "field 'itemVariant'", CSTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitlistAdapter.ProductHolder target = this.target;
    // Unbinding twice throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.itemImage = null;
    target.itemName = null;
    target.itemPrice = null;
    target.preauthLayout = null;
    target.preauthAdd = null;
    target.preauthRemove = null;
    target.viewSwitcher = null;
    target.playIcon = null;
    target.itemVariant = null;
  }
}
