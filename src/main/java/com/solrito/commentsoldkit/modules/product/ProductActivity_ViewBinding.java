/*
 * Binds a ProductActivity to fourteen views of its window by id lookups in the constructor, from
 * the toolbar and banner slider to the scroll view, tab list and cart item. unbind sets those
 * fields back to null. No click listeners are attached here, so the only state this object keeps
 * is the target, which tells whether the binding is still active.
 */
package com.solrito.commentsoldkit.modules.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSCartMenuItem;
import com.solrito.commentsoldkit.views.CSNestedScrollView;
import com.solrito.commentsoldkit.views.CSProgressBar;
import com.solrito.commentsoldkit.views.CSViewPager;
import com.google.android.material.appbar.AppBarLayout;

import ss.com.bannerslider.Slider;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  public ProductActivity_ViewBinding(ProductActivity target) {
    // Searches from the decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or the found view is not the expected
    // class, so the layout must contain all fourteen ids with matching view types.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CSProgressBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.bannerSlider = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'bannerSlider'", Slider.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The found view is cast to VideoControlMenu, so the layout entry for video_control_menu must
    // be of that class.
    target.videoControlMenu = Utils.findRequiredViewAsType(source, R.id.video_control_menu, "field 'videoControlMenu'", VideoControlMenu.class);
    target.photoCount = Utils.findRequiredViewAsType(source, R.id.photo_count, "field 'photoCount'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CSNestedScrollView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.productViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'productViewPager'", CSViewPager.class);
    target.productTabs = Utils.findRequiredViewAsType(source, R.id.product_tabs, "field 'productTabs'", RecyclerView.class);
    target.stlText = Utils.findRequiredViewAsType(source, R.id.stl_text, "field 'stlText'", TextView.class);
    target.stlLayout = Utils.findRequiredViewAsType(source, R.id.stl_layout, "field 'stlLayout'", LinearLayout.class);
    target.cartMenuItem = Utils.findRequiredViewAsType(source, R.id.cart_menu_item, "field 'cartMenuItem'", CSCartMenuItem.class);
  }

  @Override
  public void unbind() {
    ProductActivity target = this.target;
    // unbind clears target first, so calling it again throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.toolbarTitle = null;
    target.bannerSlider = null;
    target.toolbar = null;
    target.videoControlMenu = null;
    target.photoCount = null;
    target.scrollView = null;
    target.appBar = null;
    target.coordinatorLayout = null;
    target.productViewPager = null;
    target.productTabs = null;
    target.stlText = null;
    target.stlLayout = null;
    target.cartMenuItem = null;
  }
}
