/*
 * Binds a ProductFragment's name, price and description texts, three buttons and a spacer view,
 * all looked up under a root view passed in by the caller. Clicks on the add, size and color
 * buttons go to the fragment's matching methods. The three clickable views are kept so unbind can
 * take their listeners off after nulling the fragment's fields.
 */
package com.solrito.commentsoldkit.modules.product;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSButton;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * This field and the two view fields below exist only so unbind can detach listeners without
   * another lookup.
   */
  private View addItemButtonView;

  private View sizeSelectButtonView;

  private View colorSelectButtonView;

  /**
   * This is the only constructor, so source must be the view that holds these ids, and only it is
   * searched.
   */
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameTextView'", TextView.class);
    target.productPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPriceTextView'", TextView.class);
    target.productDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_item_button, "field 'addItemButton' and method 'addItemPressed'");
    target.addItemButton = Utils.castView(view, R.id.add_item_button, "field 'addItemButton'", CSButton.class);
    addItemButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addItemPressed();
      }
    });
    // Each button is found once as a plain View and cast for the field. That same instance
    // receives the debounced listener, which calls back into the final target.
    view = Utils.findRequiredView(source, R.id.size_button, "field 'sizeSelectButton' and method 'sizeButtonPressed'");
    target.sizeSelectButton = Utils.castView(view, R.id.size_button, "field 'sizeSelectButton'", Button.class);
    sizeSelectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sizeButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.color_button, "field 'colorSelectButton' and method 'colorButtonPressed'");
    target.colorSelectButton = Utils.castView(view, R.id.color_button, "field 'colorSelectButton'", Button.class);
    colorSelectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.colorButtonPressed();
      }
    });
    // spacer is kept as a plain View, so no type check applies and only its presence is required.
    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNameTextView = null;
    target.productPriceTextView = null;
    target.productDescriptionTextView = null;
    target.addItemButton = null;
    target.sizeSelectButton = null;
    target.colorSelectButton = null;
    target.spacer = null;

    addItemButtonView.setOnClickListener(null);
    addItemButtonView = null;
    sizeSelectButtonView.setOnClickListener(null);
    sizeSelectButtonView = null;
    colorSelectButtonView.setOnClickListener(null);
    colorSelectButtonView = null;
  }
}
