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
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.logging.CSLogger;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.utils.CSFeedType;
import com.solrito.commentsoldkit.utils.CSSettingsManager;
import com.solrito.commentsoldkit.utils.CSTransitionSource;
import com.facebook.FacebookSdk;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that shows a grid of feed products, loading more as the user scrolls and reloading
 * on swipe to refresh.
 *
 * On top of Android's Fragment this Fragment adds butterknife ui widget view binding, adds MVP
 * interface implementation reference and declares typical standard Fragment lifecycle methods.
 *
 * Additionally this Fragment implements the InteractorOutput interface from MVP in order to
 * receive the interactor's results.
 *
 * A user of this class must request information from the interactor interface and rely on the
 * contract defined to display the list of feed items or handle on list errors.
 *
 * @see FeedContracts
 * @see FeedInteractor
 */
public class FeedFragment extends Fragment implements FeedContracts.InteractorOutput {

    //region Private Members
    private FragmentAdapter adapter;

    @BindView(R2.id.progress_layout)
    ProgressRelativeLayout progressRelativeLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    private StaggeredGridLayoutManager gridLayoutManager;
    @BindView(R2.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    private boolean isWaitlist = false;

    private FeedContracts.Interactor interactor;

    @Inject
    CSSettingsManager settingsManager;

    private Unbinder unbinder;
    private int feedType;

    //endregion


    //region "Constructor"

    /**
     * [Static Constructor] - Creates a new FeedFragment with the feed type stored in its
     * arguments bundle.
     */
    public static FeedFragment newInstance(CSFeedType feedType) {
        Bundle arguments = new Bundle();
        // The feed type goes into the arguments bundle because the system restores arguments when
        // it recreates the fragment.
        arguments.putInt("FEED_TYPE", feedType.getValue());
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    //endregion


    //region Fragment Lifecycle Methods

    /**
     * [Lifecycle] - Called on the creation of the fragment view. Inflates and declares reference
     * to use layout as "view" variable.
     *
     * RecyclerView is configured for performance; the waitlist feed type gets a WaitlistAdapter,
     * every other type a FeedAdapter.
     *
     * @see FragmentAdapter
     * @see FeedAdapter
     * @see WaitlistAdapter
     */
    @SuppressWarnings("all")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getActivity() != null) {
            // The interactor and the injected settings are only set up when the fragment is
            // attached to an activity.
            interactor = new FeedInteractor((CSApplication) getActivity().getApplication(), this);
            ((CSApplication) FacebookSdk.getApplicationContext()).getCSAppComponent().inject(this);
        }

        Bundle arguments = getArguments();
        if(arguments != null) {
            feedType = arguments.getInt("FEED_TYPE");
            // The interactor must know the feed type before the first coldLoad below.
            interactor.setFeedType(feedType);
            if(feedType == CSFeedType.WAITLIST.getValue()) {
                isWaitlist = true;
                // The waitlist starts with an empty list that the interactor fills through
                // addProductToFeed.
                adapter = new WaitlistAdapter(new ArrayList<>(), getActivity(), this,
                        CSTransitionSource.WAITLIST, interactor);
            } else {
                adapter = new FeedAdapter(new LinkedHashSet<>(), getActivity(), this, CSTransitionSource.FEED);
            }
        }

        // Initialize RecyclerView
        recyclerView.setHasFixedSize(true);

        // Configure Performance - Keep item views in cache rather than destroying them when
        // scrolled out of view
        recyclerView.setItemViewCacheSize(20);

        // Enable Drawing Cache
        recyclerView.setDrawingCacheEnabled(true);

        // Setting Quality
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The listener reads gridLayoutManager, which is only assigned further down; it runs only
        // on scroll events, after onCreateView returns.
        setRecyclerViewScrollListener();

        // Configure the refreshing colors
        swipeRefreshLayout.setColorSchemeResources(R.color.csDarkColor, R.color.csButtonColor);

        // Set-up refresh catch in order to reload the data
        swipeRefreshLayout.setOnRefreshListener(this::coldLoad);

        // Two-column vertical staggered grid
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(adapter);

        if (progressRelativeLayout != null) {
            progressRelativeLayout.showContent();
        }

        // Every new view starts with a fresh load from the first page.
        coldLoad();

        return view;
    }

    /**
     * [Lifecycle] - Called whenever the fragment is resumed; reloads the products only for the
     * waitlist
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isWaitlist) {
            // The waitlist can change on other screens, so it is reloaded each time the fragment
            // resumes.
            coldLoad();
        }
    }

    /**
     * [Lifecycle] - Called on the destruction of the fragment and clears reference to butterknife
     * unbinder and interactor from MVP
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are nulled here; callbacks arriving later see the null checks on
        // progressRelativeLayout and swipeRefreshLayout.
        unbinder.unbind();
        interactor = null;
    }

    //endregion


    //region MVP - Interactor Output Methods

    @Override
    public void showEmptyWaitlist() {
        if(progressRelativeLayout != null) {
            // The action button assumes the host is a MajorActivity and switches it to tab 0.
            progressRelativeLayout.showError(getResources().getDrawable(R.drawable.ic_icon_tray_cart),
                    getString(R.string.empty_waitlist_title),
                    getString(R.string.empty_waitlist_subtitle),
                    getString(R.string.start_browsing), view -> {
                        MajorActivity activity = (MajorActivity) getActivity();
                        if(activity != null) {
                            activity.goToTab(0);
                        }
                    });
        }
    }

    @Override
    public void clearFeed() {
        // Stops the swipe refresh indicator
        setControlsDisabled();

        // All positions change at once, so the whole data set is reported as changed.
        adapter.feedProducts.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addProductsToFeed(List<CSFeedProduct> products) {

        for(CSFeedProduct product : products) {
            // Products with no inventory are never added to the feed.
            if(product.getInventory().size() == 0)
                continue;

            addProductToFeed(product);
        }

        // Fewer than 10 shown items after filtering triggers another page, so a page of
        // out-of-stock products does not leave the grid too short to scroll.
        if(adapter != null &&
                interactor != null &&
                adapter.feedProducts.size() < 10 &&
                !interactor.isEndOfFeed()) {
            interactor.requestProducts(false);
        }

        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null && progressRelativeLayout != null) {
            if(adapter != null) {
                // The empty state appears only when no products at all made it into the feed.
                if(adapter.getItemCount() == 0) {
                    showEmptyFeed();
                } else {
                    progressRelativeLayout.showContent();
                }
            }
        }
    }

    @Override
    public void addProductToFeed(CSFeedProduct product) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Adapter changes must happen on the main thread; this is a no-op when the fragment is
            // detached.
            activity.runOnUiThread(() -> {
                adapter.feedProducts.add(product);
                // The new product is the last item; after the add brings the size to 5, position 4
                // is reported.
                adapter.notifyItemInserted(adapter.feedProducts.size() - 1);

                if(progressRelativeLayout != null) {
                    progressRelativeLayout.showContent();
                }
            });
        }
    }

    @Override
    public void requestFailed(String errorMessage) {
        CSLogger.getInstance().logError(errorMessage);
    }

    @Override
    public void productRemovedFromWaitlist() {
        coldLoad();
    }

    //endregion


    //region Ui Update Listeners and Helper Methods

    private void showEmptyFeed() {
        progressRelativeLayout.showEmpty(getResources().getDrawable(R.drawable.ic_empty),
                getString(R.string.empty_feed_title), getString(R.string.empty_feed_subtitle));
    }

    /**
     * [Helper] - Requests a fresh load of the products from the interactor
     */
    public void coldLoad() {
        // A removal answered after onDestroyView finds no interactor; the next view loads anew.
        if (interactor != null) {
            interactor.requestProducts(true);
        }
    }

    /**
     * [Helper] - Stops the swipe refresh indicator if the layout is bound
     */
    private void setControlsDisabled() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * [Helper] - Private method used to evaluate last visible position on RecyclerViewScrollListener. Method used
     * to fetch more items at end of list
     *
     * @param lastVisibleItemPositions - last visible item positions of each span of the grid
     * @return the largest of the last visible item positions
     */
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        // Returns the largest last-visible position across the grid's columns; for [11, 12] it
        // returns 12, and an empty array gives 0.
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    /**
     * [Method] - Adds a Scroll Listener to the Recycler View, on the Scroll Change Event
     * the listener queries the total amount of items adapter has and the last visible last item view to fetch more items.
     */
    private void setRecyclerViewScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Counted before the direction check so one value is used for the threshold below.
                int totalItemCount = gridLayoutManager.getItemCount();

                // Only fetch more when scrolling down near the end of a non-waitlist feed
                if (dy > 0) {
                    int lastVisibleItemIndex = getLastVisibleItem(gridLayoutManager
                            .findLastVisibleItemPositions(null));

                    // With 30 items the next page is requested once index 23 is visible; the
                    // interactor drops requests while one is pending, and none follow the last page.
                    if (totalItemCount - 7 <= lastVisibleItemIndex &&
                            feedType != CSFeedType.WAITLIST.getValue() && !interactor.isEndOfFeed()) {
                        interactor.requestProducts(false);
                    }

                }
            }
        });
    }

    //endregion
}
