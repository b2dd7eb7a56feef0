/*
 * Connects a MajorActivity to six views of its window by id, and unbind sets those fields back to
 * null. No listeners are set, so the only state kept is the target, which marks whether the
 * binding is still live.
 */
package com.solrito.commentsoldkit.modules.major;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSCartMenuItem;
import com.solrito.commentsoldkit.views.CSViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class MajorActivity_ViewBinding implements Unbinder {
  private MajorActivity target;

  public MajorActivity_ViewBinding(MajorActivity target) {
    // The decor view is the lookup root, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MajorActivity_ViewBinding(MajorActivity target, View source) {
    this.target = target;

    // Any id absent from source, or bound to a view of another class, makes the lookup throw.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CSViewPager.class);
    target.cartItem = Utils.findRequiredViewAsType(source, R.id.cart_menu_item, "field 'cartItem'", CSCartMenuItem.class);
  }

  @Override
  public void unbind() {
    MajorActivity target = this.target;
    // target becomes null on the first call, so unbinding twice throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.toolbarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.cartItem = null;
  }
}
