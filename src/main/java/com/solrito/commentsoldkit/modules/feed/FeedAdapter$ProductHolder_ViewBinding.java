/*
 * Looks up the seven views of one product feed row under a source view and stores them in the
 * matching FeedAdapter.ProductHolder fields. A later unbind sets those fields back to null and
 * forgets the holder. Each lookup is required, so the row layout must contain every id with a
 * compatible view type.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSTextView;

public class FeedAdapter$ProductHolder_ViewBinding implements Unbinder {
  private FeedAdapter.ProductHolder target;

  /**
   * Each required lookup fails with an exception naming the field when the id is absent from
   * source or the view has the wrong class, so a layout mismatch surfaces at holder creation
   * rather than at bind time.
   */
  public FeedAdapter$ProductHolder_ViewBinding(FeedAdapter.ProductHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.placeCard, "field 'cardView'", CardView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", CSTextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", CSTextView.class);
    // The field itemModifier is bound to the view with id preauth_add.
    target.itemModifier = Utils.findRequiredViewAsType(source, R.id.preauth_add, "field 'itemModifier'", CSButton.class);
    target.stlProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'stlProductsRecyclerView'", RecyclerView.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon_layout, "field 'playIcon'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.ProductHolder target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.itemImage = null;
    target.itemName = null;
    target.itemPrice = null;
    target.itemModifier = null;
    target.stlProductsRecyclerView = null;
    target.playIcon = null;
  }
}
