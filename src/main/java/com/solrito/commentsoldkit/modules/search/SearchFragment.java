/*
 * Search tab that keeps three lists filled from one SearchInteractor: horizontal collections,
 * horizontal live and replay items, and a two-column product grid. reloadData starts all three
 * requests. Each result comes back through an InteractorOutput method that replaces that list's
 * contents. The product search reruns from the keyboard search action, pull to refresh, a
 * collection tap reported by CollectionAdapter, and any return from the filter screen. Results may
 * arrive after the view is gone, so each handler first checks searchEditText, which is null before
 * binding and after unbind.
 */
package com.solrito.commentsoldkit.modules.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCollection;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.entities.CSLiveReplay;
import com.solrito.commentsoldkit.logging.CSLogger;
import com.solrito.commentsoldkit.modules.feed.FeedAdapter;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.login.LoginActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSSettingsManager;
import com.solrito.commentsoldkit.utils.CSTransitionSource;
import com.solrito.commentsoldkit.views.CSBannerView;
import com.solrito.commentsoldkit.views.CSButton;
import com.solrito.commentsoldkit.views.CSCartMenuItem;
import com.solrito.commentsoldkit.views.CSNestedScrollView;
import com.solrito.commentsoldkit.views.CSTextView;
import com.solrito.commentsoldkit.views.CSView;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * Search tab: collections, the live and replays row, and a grid of the products found for the
 * typed text, the selected collection and the size filter.
 */
public class SearchFragment extends Fragment implements SearchContracts.InteractorOutput, SearchFragmentUpdater {
    @BindView(R2.id.search_edit_text)
    EditText searchEditText;
    @BindView(R2.id.toolbar_line)
    CSView toolbarLine;
    @BindView(R2.id.toolbar_title)
    CSTextView title;
    @BindView(R2.id.logo_banner)
    ImageView logoBannerImage;
    @BindView(R2.id.cart_menu_item)
    CSCartMenuItem cartMenuItem;
    @BindView(R2.id.collection_view)
    RecyclerView collectionView;
    @BindView(R2.id.live_replays_view)
    RecyclerView liveReplaysView;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.filter_button)
    CSButton filterButton;
    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.feed_progress_activity)
    ProgressRelativeLayout progressRelativeLayout;
    @BindView(R2.id.guest_banner)
    Button guestBanner;
    @BindView(R2.id.live_sale_banner)
    Button liveSaleBanner;
    @BindView(R2.id.live_sales_title)
    TextView liveSalesTitle;
    @BindView(R2.id.feed_title)
    TextView feedTitle;
    @BindView(R2.id.nested_scroll_view)
    CSNestedScrollView nestedScrollView;
    @BindView(R2.id.notification_banner)
    CSBannerView notificationBanner;

    @Inject
    CSSettingsManager settingsManager;

    private Unbinder unbinder;
    private SearchContracts.Interactor interactor;
    private CollectionAdapter collectionAdapter;
    private LiveReplaysAdapter liveReplaysAdapter;
    private FeedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        CSApplication application = (CSApplication) requireActivity().getApplication();
        // Injection must come before the adapters below, which are handed settingsManager.
        application.getCSAppComponent().inject(this);
        interactor = new SearchInteractor(application, this);

        collectionAdapter = new CollectionAdapter(getContext(), this, settingsManager);
        collectionView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        collectionView.setAdapter(collectionAdapter);

        liveReplaysAdapter = new LiveReplaysAdapter(requireActivity(), settingsManager);
        liveReplaysView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        liveReplaysView.setAdapter(liveReplaysAdapter);

        // The grid starts empty; searchResultsReceived later replaces the contents of
        // adapter.feedProducts.
        adapter = new FeedAdapter(new LinkedHashSet<>(), getActivity(), this, CSTransitionSource.FEED);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        searchEditText.setOnEditorActionListener((textView, actionId, event) -> {
            // Other editor actions return false so the EditText handles them as usual; only the
            // search action is consumed.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search();
            return true;
        });
        // Refresh reloads all three lists, and the spinner stops when the search results arrive or
        // when any request fails.
        swipeRefreshLayout.setOnRefreshListener(this::reloadData);
        // Guest mode is read once, when the view is created, so a later change to that preference
        // only shows with a new view.
        guestBanner.setVisibility(CSPreferencesSingleton.getInstance()
                .getBoolean(CSPreferencesSingleton.PREFERENCE_IS_GUEST_MODE) ? View.VISIBLE : View.GONE);

        // Fills all three lists on first display.
        reloadData();
        return view;
    }

    /** The filter screen changed the search options in place; its result only says it closed. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the result code is checked, so any result delivered to this
        // fragment reruns the search with the current text and collection.
        search();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void search() {
        // The text and the selected collection are read at call time. Sizes and the in-stock flag
        // come from the shared search options inside the interactor.
        interactor.search(searchEditText.getText().toString(), collectionAdapter.selectedCollectionID());
    }

    @OnClick(R2.id.filter_button)
    void goToFilters() {
        // Request code 1 is not checked on return, so any result leads to a new search.
        startActivityForResult(new Intent(getActivity(), FilterActivity.class), 1);
    }

    @OnClick(R2.id.guest_banner)
    void goToLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @OnClick(R2.id.live_sale_banner)
    void goToLiveSale() {
        // From the activity, so MajorActivity gets the request code as the live rows send it.
        requireActivity().startActivityForResult(new Intent(getActivity(), LiveSaleActivity.class),
                MajorActivity.LIVE_SALE_REQUEST);
    }

    @Override
    public void reloadData() {
        // reloadData can also be called from outside through SearchFragmentUpdater, so it may run
        // while no view is bound. Nothing is requested then.
        if (searchEditText == null) {
            return;
        }
        interactor.requestCollections();
        interactor.requestLiveReplays();
        search();
    }

    @Override
    public void collectionSelected() {
        search();
    }

    @Override
    public void searchResultsReceived(List<CSFeedProduct> products) {
        if (searchEditText == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        // The list is cleared rather than appended to, so each search shows only its own results.
        adapter.feedProducts.clear();
        adapter.feedProducts.addAll(products);
        adapter.notifyDataSetChanged();
        // An empty result swaps the grid for the empty-state message, and any non-empty result
        // shows the content again.
        if (products.isEmpty()) {
            progressRelativeLayout.showEmpty(getResources().getDrawable(R.drawable.ic_empty),
                    getString(R.string.empty_feed_title), getString(R.string.empty_feed_subtitle));
        } else {
            progressRelativeLayout.showContent();
        }
    }

    @Override
    public void collectionsReceived(List<CSCollection> collections) {
        if (searchEditText == null) {
            return;
        }
        // Replaced entirely, like the product grid.
        collectionAdapter.collections.clear();
        collectionAdapter.collections.addAll(collections);
        collectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void liveReplaysReceived(List<CSLiveReplay> liveReplays) {
        if (searchEditText == null) {
            return;
        }
        liveReplaysAdapter.clear();
        liveReplaysAdapter.addLiveReplays(liveReplays);
        // The live banner appears only when the new items include one the adapter reports as live.
        // It hides again when a later load has none.
        liveSaleBanner.setVisibility(liveReplaysAdapter.hasLiveItem() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestFailed(String errorMessage) {
        // Checked separately, since the view may already be unbound. The error is logged either
        // way, and nothing is shown to the user.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        CSLogger.getInstance().logError(errorMessage);
    }
}
