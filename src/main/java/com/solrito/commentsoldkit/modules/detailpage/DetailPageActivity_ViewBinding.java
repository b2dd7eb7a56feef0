/*
 * Binds four views of DetailPageActivity's layout to its fields and clears them again, following
 * ButterKnife's Unbinder contract. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches the root it is given.
 */
package com.solrito.commentsoldkit.modules.detailpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DetailPageActivity_ViewBinding implements Unbinder {
  private DetailPageActivity target;

  public DetailPageActivity_ViewBinding(DetailPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailPageActivity_ViewBinding(DetailPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view ID is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detailTextView, "field 'detailTextView'", HtmlTextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.imageHeader, "field 'imageHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailPageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleView = null;
    target.detailTextView = null;
    target.imageHeader = null;
  }
}
