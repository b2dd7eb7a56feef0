/*
 * Connects a SearchFragment's view fields to views in its layout and wires three of those views to
 * fragment methods, then reverses both steps on unbind. The constructor finds each view by id,
 * casts it to the field's type and throws if it is missing. For the filter button, guest banner
 * and live-sale banner it also keeps the view and installs a debouncing listener that calls
 * goToFilters, goToLogin or goToLiveSale. unbind must run only once; afterwards the fragment's
 * fields are null and the three listeners are removed.
 */
package com.solrito.commentsoldkit.modules.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSBannerView;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSCartMenuItem;
import com.solrito.commentsoldkit.views.CSNestedScrollView;
import com.solrito.commentsoldkit.views.CSTextView;
import com.solrito.commentsoldkit.views.CSView;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * These three views are held here, apart from the fragment's fields, so unbind can still detach
   * their listeners after those fields are cleared.
   */
  private View filterButtonView;

  private View guestBannerView;

  private View liveSaleBannerView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // Reused for each of the three views that need both a field and a click listener.
    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", CSView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", CSTextView.class);
    target.logoBannerImage = Utils.findRequiredViewAsType(source, R.id.logo_banner, "field 'logoBannerImage'", ImageView.class);
    target.cartMenuItem = Utils.findRequiredViewAsType(source, R.id.cart_menu_item, "field 'cartMenuItem'", CSCartMenuItem.class);
    target.collectionView = Utils.findRequiredViewAsType(source, R.id.collection_view, "field 'collectionView'", RecyclerView.class);
    target.liveReplaysView = Utils.findRequiredViewAsType(source, R.id.live_replays_view, "field 'liveReplaysView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Lookup and cast are separate steps so the uncast view can be stored and given a listener.
    // The description names both the field and the method, for use in the error message.
    view = Utils.findRequiredView(source, R.id.filter_button, "field 'filterButton' and method 'goToFilters'");
    target.filterButton = Utils.castView(view, R.id.filter_button, "field 'filterButton'", CSButton.class);
    filterButtonView = view;
    // The debouncing listener drops repeat clicks until it re-enables itself, so a quick double
    // tap calls goToFilters only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This captures the final constructor parameter, not the field, so the listener keeps a
        // reference to the fragment until unbind removes it.
        target.goToFilters();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.feed_progress_activity, "field 'progressRelativeLayout'", ProgressRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.guest_banner, "field 'guestBanner' and method 'goToLogin'");
    target.guestBanner = Utils.castView(view, R.id.guest_banner, "field 'guestBanner'", Button.class);
    guestBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_sale_banner, "field 'liveSaleBanner' and method 'goToLiveSale'");
    target.liveSaleBanner = Utils.castView(view, R.id.live_sale_banner, "field 'liveSaleBanner'", Button.class);
    liveSaleBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToLiveSale();
      }
    });
    target.liveSalesTitle = Utils.findRequiredViewAsType(source, R.id.live_sales_title, "field 'liveSalesTitle'", TextView.class);
    target.feedTitle = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'feedTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", CSNestedScrollView.class);
    target.notificationBanner = Utils.findRequiredViewAsType(source, R.id.notification_banner, "field 'notificationBanner'", CSBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.toolbarLine = null;
    target.title = null;
    target.logoBannerImage = null;
    target.cartMenuItem = null;
    target.collectionView = null;
    target.liveReplaysView = null;
    target.recyclerView = null;
    target.filterButton = null;
    target.swipeRefreshLayout = null;
    target.progressRelativeLayout = null;
    target.guestBanner = null;
    target.liveSaleBanner = null;
    target.liveSalesTitle = null;
    target.feedTitle = null;
    target.nestedScrollView = null;
    target.notificationBanner = null;

    // The listeners are removed through the stored views because the fragment's own fields were
    // nulled just above.
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    guestBannerView.setOnClickListener(null);
    guestBannerView = null;
    liveSaleBannerView.setOnClickListener(null);
    liveSaleBannerView = null;
  }
}
