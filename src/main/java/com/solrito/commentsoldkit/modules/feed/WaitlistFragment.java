/*
 * Shows the products of one feed type in a pull-to-refresh grid, with one column for the waitlist
 * type and two columns for any other type. onCreateView binds the views, builds a FeedInteractor
 * with this fragment as its output, and starts a cold load. Results come back through the
 * InteractorOutput methods, which add products to the adapter on the UI thread and switch the
 * progress layout between content, empty and error states. More pages are requested when the list
 * scrolls near its end or holds fewer than ten products, until the interactor reports the end of
 * the feed.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.logging.CSLogger;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.utils.CSFeedType;
import com.solrito.commentsoldkit.utils.CSTransitionSource;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * This fragment relates to the waitlist view, the view which lists the products of the given feed type.
 */
public class WaitlistFragment extends Fragment implements FeedContracts.InteractorOutput {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * which is why later callbacks check progressRelativeLayout and swipeRefreshLayout for null.
     */
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.feed_progress_activity) ProgressRelativeLayout progressRelativeLayout;

    private Unbinder unbinder;
    private FeedContracts.Interactor interactor;
    private FragmentAdapter adapter;
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Int value of a CSFeedType read from the arguments; it stays 0 when the fragment has no
     * arguments.
     */
    private int feedType;
    /**
     * Set to true whenever arguments are present, and then onResume starts another cold load.
     */
    private boolean isWaitlist = false;

    public static WaitlistFragment newInstance(CSFeedType feedType) {

        Bundle args = new Bundle();
        // Stored under the key that onCreateView reads back, so a fragment made here always has
        // arguments and reloads on each resume.
        args.putInt("FEED_TYPE", feedType.getValue());
        WaitlistFragment fragment = new WaitlistFragment();
        fragment.setArguments(args);

        return fragment;

    }

    // Lifecycle Methods
    // -----------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_waitlist, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getActivity() != null){
            this.interactor = new FeedInteractor(((CSApplication)getActivity().getApplication()), this);
        }

        Bundle extras = getArguments();

        if (extras != null) {
            feedType = extras.getInt("FEED_TYPE");
            interactor.setFeedType(feedType);
            isWaitlist = true;
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        swipeRefreshLayout.setColorSchemeResources(R.color.csDarkColor, R.color.csButtonColor);
        // Pull-to-refresh restarts the feed with a cold load; within this fragment the spinner is
        // stopped only through clearFeed.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                coldLoad();
            }
        });
        
        // If this is the waitlist feed, set it to have only one column
        if (feedType == CSFeedType.WAITLIST.getValue()) {
            gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        } else {
            gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        
        recyclerView.setLayoutManager(gridLayoutManager);
        setRecyclerViewScrollListener();
        // The adapter starts with an empty LinkedHashSet and is then filled through
        // addProductToFeed.
        adapter = new FeedAdapter(new LinkedHashSet<>(), getActivity(), this, CSTransitionSource.FEED);
        recyclerView.setAdapter(adapter);

        if(progressRelativeLayout != null) {
            progressRelativeLayout.showContent();
        }

        // First load; for a fragment with arguments, onResume requests another cold load after
        // this.
        coldLoad();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isWaitlist){
            coldLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // With the interactor gone, addProductsToFeed skips its follow-up page request once the
        // view is destroyed.
        this.interactor = null;
    }

    // InteractorOutput Implementation
    // ------------------------------

    @Override
    public void clearFeed() {
        // Stops any pull-to-refresh spinner, then empties the products and redraws the whole list.
        setControlsDisabled();

        adapter.feedProducts.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addProductsToFeed(List<CSFeedProduct> feedProducts) {
        for (CSFeedProduct feedProduct : feedProducts) {
            // Products whose inventory list is empty are skipped and never shown.
            if (feedProduct.getInventory().size() != 0) {
                addProductToFeed(feedProduct);
            }
        }

        // Keep requesting products while fewer than 10 are loaded and the feed has more.
        if (adapter != null
                && interactor != null
                && adapter.feedProducts.size() < 10
                && !interactor.isEndOfFeed()) {

            // For example, if the adapter held none and this page added 4 products with inventory,
            // the size is 4, so another non-cold page is requested; this repeats for each page
            // until 10 are held or the feed ends.
            interactor.requestProducts(false);
        }

        FragmentActivity activity = getActivity();
        // The state switch is skipped when the fragment is detached or the layout is unbound,
        // because getResources and the layout would not be usable then.
        if (isAdded() && activity != null && progressRelativeLayout != null) {
            if (adapter != null) {
                // If nothing is shown after this page, the empty-feed state is displayed;
                // otherwise the content is shown.
                if (adapter.getItemCount() == 0) {
                    showEmptyFeed();
                } else {
                    progressRelativeLayout.showContent();
                }
            }
        }
    }

    @Override
    public void addProductToFeed(final CSFeedProduct feedProduct) {

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The adapter is changed on the UI thread, and runOnUiThread runs the block at once if
            // already on it; with no attached activity the product is dropped.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.feedProducts.add(feedProduct);
                    // Only the newly appended last position is announced, so rows already shown
                    // are not rebound.
                    adapter.notifyItemInserted(adapter.feedProducts.size() - 1);
                    if(progressRelativeLayout != null) {
                        progressRelativeLayout.showContent();
                    }
                }
            });
        }
    }

    @Override
    public void showEmptyWaitlist() {

        if(progressRelativeLayout != null) {
            // Shows the error state, styled as an empty waitlist, with a button that leads back to
            // browsing.
            progressRelativeLayout.showError(getResources().getDrawable(R.drawable.ic_icon_tray_cart),
                    getString(R.string.empty_waitlist_title),
                    getString(R.string.empty_waitlist_subtitle),
                    getString(R.string.start_browsing),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The cast throws ClassCastException if the host is not a
                            // MajorActivity; a detached fragment gives null and the tap does
                            // nothing.
                            MajorActivity majorActivity = (MajorActivity)getActivity();
                            if (majorActivity != null) {
                                majorActivity.goToTab(0);
                            }
                        }
                    });
        }
    }

    @Override
    public void productRemovedFromWaitlist() {
    }

    @Override
    public void requestFailed(String errorMessage) {
        // Failures are only logged; the list and the progress state stay as they were.
        CSLogger.getInstance().logError(errorMessage);
    }

    // helper methods
    // --------------

    private void showEmptyFeed() {
        // Called only from addProductsToFeed, after it has checked that the layout is bound and
        // the fragment is attached.
        progressRelativeLayout.showEmpty(getResources().getDrawable(R.drawable.ic_empty),
                getString(R.string.empty_feed_title),
                getString(R.string.empty_feed_subtitle));
    }

    public void coldLoad() {
        // Passes true, while paging from scrolling and from addProductsToFeed passes false.
        interactor.requestProducts(true);
    }

    private void setControlsDisabled() {
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returns the largest of the per-span last visible positions; for example, {5, 8} gives 8, and
     * an empty array gives 0.
     */
    private int getLastVisibleItem(int[] lastVisibleItems) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItems.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItems[i];
            } else if (lastVisibleItems[i] > maxSize) {
                maxSize = lastVisibleItems[i];
            }
        }
        return maxSize;
    }

    private void setRecyclerViewScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) //check for scroll down
                {
                    // Given null, the layout manager allocates a new array with one entry per
                    // span.
                    int[] positions = gridLayoutManager.findLastVisibleItemPositions(null);
                    // The next page is requested once the last visible item is within seven of the
                    // end; for example, with 30 items, a last visible position of 23 triggers it
                    // because 30 - 7 = 23. The waitlist type never pages by scrolling, and nothing
                    // is requested after the end of the feed.
                    if ((gridLayoutManager.getItemCount() - 7) <= getLastVisibleItem(positions)
                            && (feedType != CSFeedType.WAITLIST.getValue()) && !interactor.isEndOfFeed()) {
                        interactor.requestProducts(false);
                    }
                }
            }
        });
    }

}
