/*
 * These tests cover the search tab against the stub server's seed data. openSearch must run first,
 * because view() and count() read the search fragment it stores. openFilter records the filter's
 * launch intent, and closeFilter hands a cancelled result for that intent back to the main
 * activity; the tests then expect the results to reflect the filter. Each test either signs in or
 * sets guest mode before opening search, and all waiting goes through TestSupport.idleUntil.
 */
package com.solrito.commentsoldkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.commentsoldkit.entities.CSLiveReplay;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.login.LoginActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.modules.search.FilterActivity;
import com.solrito.commentsoldkit.modules.search.LiveReplaysAdapter;
import com.solrito.commentsoldkit.modules.search.SearchFragment;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The search tab and the size filter, through the stand-in (24 products, 3 collections, sizes
 * XS..XL, one live stream and three replays).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MajorActivity major;
    private Fragment search;
    /**
     * This holds the intent of the latest filter launch, which closeFilter needs to deliver the
     * result to the right request.
     */
    private Intent filterRequest;

    private void openSearch() {
        major = TestSupport.launch(MajorActivity.class);
        major.goToTab(1);
        // get() throws if no SearchFragment is attached after the tab switch.
        search = major.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFragment).findFirst().get();
        // The wait covers all three lists: 24 products, 3 collections, and 4 live rows (one stream
        // plus three replays).
        TestSupport.idleUntil(() -> count(R.id.recycler_view) == 24 && count(R.id.collection_view) == 3
                && count(R.id.live_replays_view) == 4);
    }

    private int count(int listID) {
        // Adapter item counts include rows that are off screen, unlike the child counts used
        // elsewhere.
        return ((RecyclerView) view(listID)).getAdapter().getItemCount();
    }

    private <T extends View> T view(int id) {
        // The return type is inferred from the caller, so asking for the wrong view type fails
        // with ClassCastException where the result is used.
        return search.getView().findViewById(id);
    }

    /** ButterKnife takes one click per frame: the frame has to pass before the next test's click. */
    private void click(int id) {
        // Idling the looper runs the posted step that turns ButterKnife's click flag back on, so
        // the next click is not swallowed.
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private FilterActivity openFilter() {
        click(R.id.filter_button);
        // peek, unlike get, leaves the intent in the queue, so follow can still consume it below.
        filterRequest = shadowOf(major).peekNextStartedActivity();
        FilterActivity filter = TestSupport.follow(major, FilterActivity.class);
        RecyclerView sizes = filter.findViewById(R.id.search_categories);
        // Five sizes load (XS, S, M, L, XL), in that order, so positions 3 and 4 are L and XL.
        TestSupport.idleUntil(() -> sizes.getAdapter().getItemCount() == 5);
        return filter;
    }

    private void closeFilter(FilterActivity filter) {
        filter.finish();
        // finish alone sends nothing back to the main activity; receiveResult calls its
        // onActivityResult with RESULT_CANCELED and no data.
        shadowOf(major).receiveResult(filterRequest, Activity.RESULT_CANCELED, null);
    }

    private static View row(RecyclerView list, int position) {
        // The scroll and idle make sure a holder is bound; otherwise
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void searchShowsProductsThatOpen() throws Exception {
        TestSupport.signInDemo();
        openSearch();
        // Signed-in users do not see the guest banner.
        assertEquals(View.GONE, view(R.id.guest_banner).getVisibility());
        EditText box = view(R.id.search_edit_text);
        box.setText("dress");
        // Submitting through the search IME action runs the query; for "dress" the seed data
        // returns 2 products.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idleUntil(() -> count(R.id.recycler_view) == 2);
        row(view(R.id.recycler_view), 0).performClick();
        // getNextStartedActivity consumes the intent, so later checks see only newer launches.
        assertEquals(ProductActivity.class.getName(),
                shadowOf(major).getNextStartedActivity().getComponent().getClassName());

        box.setText("nothing like this");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no matches hides the list rather than leaving it empty but visible.
        TestSupport.idleUntil(() -> view(R.id.recycler_view).getVisibility() == View.GONE);
        assertEquals(0, count(R.id.recycler_view));
    }

    @Test
    public void filterScreenPicksSizesAndResultsFollow() throws Exception {
        TestSupport.signInDemo();
        openSearch();
        FilterActivity filter = openFilter();
        RecyclerView sizes = filter.findViewById(R.id.search_categories);
        View xl = row(sizes, 4);
        assertEquals("XL", text(xl, R.id.title));
        // The enable_switch in a size row shows only while that size is selected.
        assertEquals(View.GONE, xl.findViewById(R.id.enable_switch).getVisibility());
        xl.performClick();
        assertEquals(View.VISIBLE, row(sizes, 4).findViewById(R.id.enable_switch).getVisibility());
        Switch inStock = filter.findViewById(R.id.search_in_stock_title_enable_switch);
        inStock.setChecked(true);

        // Clear resets the sizes and the switch.
        filter.findViewById(R.id.clear_button).performClick();
        // Clear resets both the size selection and the in-stock switch.
        assertFalse(inStock.isChecked());
        assertEquals(View.GONE, row(sizes, 4).findViewById(R.id.enable_switch).getVisibility());

        // No product comes in XL: the empty state shows once the filter closes.
        row(sizes, 4).performClick();
        closeFilter(filter);
        // XL matches no product, so once the filter closes the results drop to 0 and the list is
        // hidden.
        TestSupport.idleUntil(() -> count(R.id.recycler_view) == 0);
        assertEquals(View.GONE, view(R.id.recycler_view).getVisibility());
    }

    @Test
    public void sizeAndStockNarrowTheResults() throws Exception {
        TestSupport.signInDemo();
        openSearch();
        // In stock only: 103, 105 and 108 have none left.
        FilterActivity filter = openFilter();
        ((Switch) filter.findViewById(R.id.search_in_stock_title_enable_switch)).setChecked(true);
        closeFilter(filter);
        // Checking in-stock takes 24 products down to 21, since products 103, 105 and 108 are sold
        // out.
        TestSupport.idleUntil(() -> count(R.id.recycler_view) == 21);

        // Size L in stock: 104 is out of L, 112 has no sizes.
        filter = openFilter();
        // In-stock is not re-checked here, so the earlier setting carries into this second
        // opening. Adding size L removes products 104 and 112, giving 21 − 2 = 19.
        row(filter.findViewById(R.id.search_categories), 3).performClick();
        closeFilter(filter);
        TestSupport.idleUntil(() -> count(R.id.recycler_view) == 19);
    }

    @Test
    public void collectionSelectAndDeselectReloadResults() throws Exception {
        TestSupport.signInDemo();
        openSearch();
        View accessories = row(view(R.id.collection_view), 2);
        assertEquals("Accessories", text(accessories, R.id.collection_title));
        accessories.performClick();
        // Selecting the third collection, Accessories, narrows the list to 4 products. Clicking it
        // again deselects it and restores all 24.
        TestSupport.idleUntil(() -> count(R.id.recycler_view) == 4);
        row(view(R.id.collection_view), 2).performClick();
        TestSupport.idleUntil(() -> count(R.id.recycler_view) == 24);
    }

    @Test
    public void liveAndReplayRows() throws Exception {
        TestSupport.signInDemo();
        openSearch();
        RecyclerView list = view(R.id.live_replays_view);

        View live = row(list, 0);
        // Row 0 is the live stream: it plays video and hides the product count.
        assertEquals("Streaming now", text(live, R.id.when_posted));
        assertEquals(View.VISIBLE, live.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.products).getVisibility());

        View wideReplay = row(list, 1);
        // Relative dates are matched loosely because the label depends on the time of day when the
        // test runs.
        assertTrue(text(wideReplay, R.id.when_posted).matches("Yesterday|2 days ago"));
        assertEquals("Best of spring", text(wideReplay, R.id.tag));
        assertEquals("4 products", text(wideReplay, R.id.products));
        assertEquals(View.GONE, wideReplay.findViewById(R.id.video_view).getVisibility());
        View replay = row(list, 2);
        assertTrue(text(replay, R.id.when_posted).matches("[34] days ago"));
        assertEquals(View.GONE, replay.findViewById(R.id.video_view).getVisibility());

        replay.performClick();
        IntentForResult opened = shadowOf(major).getNextStartedActivityForResult();
        // The replay row starts LiveSaleActivity for a result with request code 11 and its replay
        // ID "3". The live row starts it without any replay ID.
        assertEquals(11, opened.requestCode);
        assertEquals(LiveSaleActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("3", opened.intent.getStringExtra("LIVE_REPLAY_ID"));
        row(list, 0).performClick();
        assertNull(shadowOf(major).getNextStartedActivityForResult().intent.getStringExtra("LIVE_REPLAY_ID"));

        // Coming back from the live sale reloads everything.
        EditText box = view(R.id.search_edit_text);
        box.setText("dress");
        // The result is delivered with "dress" already typed, so reaching 2 results shows the
        // reload used the current query.
        shadowOf(major).receiveResult(opened.intent, Activity.RESULT_OK, null);
        TestSupport.idleUntil(() -> count(R.id.recycler_view) == 2);

        // The stream ends: the live row's wide cell shows the labelled replay in full; live again, no label.
        List<CSLiveReplay> streams = new ArrayList<>(((LiveReplaysAdapter) list.getAdapter()).liveReplays);
        // This binds the live row's holder before new data arrives.
        row(list, 0);
        ((SearchFragment) search).liveReplaysReceived(streams.subList(1, 4));
        View ended = row(list, 0);
        assertEquals(View.VISIBLE, ended.findViewById(R.id.products).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.play_icon).getVisibility());
        ((SearchFragment) search).liveReplaysReceived(streams);
        // With the stream back in the list, row 0 is live again and its tag is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tag).getVisibility());
    }

    @Test
    public void guestAndLiveSaleBanners() {
        // Guest mode is set before the screen opens and no one signs in.
        CSPreferencesSingleton.getInstance().putBoolean(CSPreferencesSingleton.PREFERENCE_IS_GUEST_MODE, true);
        openSearch();
        assertEquals(View.VISIBLE, view(R.id.guest_banner).getVisibility());
        // click() rather than performClick() is used, so the ButterKnife frame passes before the
        // next click on the live sale banner.
        click(R.id.guest_banner);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(major).getNextStartedActivity().getComponent().getClassName());

        assertEquals(View.VISIBLE, view(R.id.live_sale_banner).getVisibility());
        click(R.id.live_sale_banner);
        IntentForResult opened = shadowOf(major).getNextStartedActivityForResult();
        assertEquals(11, opened.requestCode);
        assertEquals(LiveSaleActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The banner opens the live sale itself with request code 11 and no replay ID.
        assertNull(opened.intent.getStringExtra("LIVE_REPLAY_ID"));
    }

    @Test
    public void failedSizeRequestShowsToast() throws Exception {
        TestSupport.signInDemo();
        openSearch();
        click(R.id.filter_button);
        // The stand-in goes away; the next test's application starts a new one.
        TestApplication.server.stop();
        try {
            TestSupport.follow(major, FilterActivity.class);
            TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        } finally {
            // Clearing the field makes TestApplication.onCreate create and start a new server for
            // the next test.
            TestApplication.server = null;
        }
    }
}
