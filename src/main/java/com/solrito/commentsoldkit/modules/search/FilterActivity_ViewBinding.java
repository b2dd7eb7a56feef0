/*
 * Looks up six views of the filter screen, stores them in FilterActivity's fields, and clears them
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup throws if
 * its id is missing or the view has another class. No listeners are set here, so unbind only nulls
 * the fields.
 */
package com.solrito.commentsoldkit.modules.search;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Uses the window's decor view as the root under which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_categories, "field 'recyclerView'", RecyclerView.class);
    target.inStockTextView = Utils.findRequiredViewAsType(source, R.id.search_in_stock_title, "field 'inStockTextView'", TextView.class);
    target.inStockEnableSwitch = Utils.findRequiredViewAsType(source, R.id.search_in_stock_title_enable_switch, "field 'inStockEnableSwitch'", Switch.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clearButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.recyclerView = null;
    target.inStockTextView = null;
    target.inStockEnableSwitch = null;
    target.clearButton = null;
  }
}
