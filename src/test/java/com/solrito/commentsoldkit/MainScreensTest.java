/*
 * Tests open MajorActivity signed in through signedInMain, reach a tab's fragment by selecting it
 * and looking it up under the pager's fragment tag, and read list rows through their view holders.
 * Loads are asynchronous, so each check first waits with idleUntil on a row count, a list's
 * content or a finishing activity; where nothing observable changes, settle idles for a fixed
 * spell instead. Started activities are taken from the Robolectric shadow's queue of started
 * intents.
 */
package com.solrito.commentsoldkit;

import static com.solrito.commentsoldkit.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.modules.attribution.EventStore;
import com.solrito.commentsoldkit.modules.email.EmailActivity;
import com.solrito.commentsoldkit.modules.feed.FragmentAdapter;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.modules.profile.ProfileFragment;
import com.solrito.commentsoldkit.modules.search.SearchFragment;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton;

import kotlin.collections.CollectionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Change email, the main screen and its tabs, the feed, the waitlist and the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * Public and static so other test classes can open the signed-in main screen the same way.
     */
    public static MajorActivity signedInMain() throws Exception {
        TestSupport.signInDemo();
        return TestSupport.launch(MajorActivity.class);
    }

    /**
     * goToTab comes first so the pager has created the page; the fragment is then found under the
     * tag format FragmentPagerAdapter gives its pages, the prefix plus the pager id and position.
     */
    static Fragment tab(MajorActivity major, int position) {
        major.goToTab(position);
        return major.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    public static RecyclerView list(MajorActivity major, int position) {
        View view = tab(major, position).getView();
        return view instanceof RecyclerView ? (RecyclerView) view : view.findViewById(R.id.recycler_view);
    }

    /**
     * Reads the adapter's feedProducts field, so it covers every loaded product, not just the rows
     * laid out.
     */
    private static List<Integer> ids(RecyclerView list) {
        return ((FragmentAdapter) list.getAdapter()).feedProducts.stream()
                .map(CSFeedProduct::getProductID).collect(Collectors.toList());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Only positions currently laid out have a view holder; any other position gives null and
     * fails the test.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Each call takes the next started intent off the shadow's queue, so two calls read two
     * different launches.
     */
    private static String started(MajorActivity major) {
        return shadowOf(major).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Idles the main looper for about 300 ms of wall time, for checks that nothing more happens,
     * where there is no condition to wait for.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void mainScreenShowsFourTabs() throws Exception {
        MajorActivity major = signedInMain();
        View title = major.findViewById(R.id.toolbar_title);
        assertEquals("Feed", text(title));
        assertEquals(4, ((TabLayout) major.findViewById(R.id.tabs)).getTabCount());
        assertTrue(tab(major, 1) instanceof SearchFragment);
        assertTrue(tab(major, 3) instanceof ProfileFragment);
        // The toolbar title follows the selected tab: Feed at start, Profile after tab 3.
        assertEquals("Profile", text(title));
    }

    @Test
    public void feedShowsProductsAndOpensOne() throws Exception {
        MajorActivity major = signedInMain();
        RecyclerView feed = list(major, 0);
        idleUntil(() -> feed.getAdapter().getItemCount() == 17);
        assertEquals("Floral Wrap Dress", text(row(feed, 0, R.id.item_name)));
        assertEquals("$34.00 - $36.00", text(row(feed, 0, R.id.item_price)));
        // Only the first product shows the play icon; the second instead carries a nested list of
        // two items.
        assertEquals(View.VISIBLE, row(feed, 0, R.id.play_icon_layout).getVisibility());
        assertEquals(View.GONE, row(feed, 1, R.id.play_icon_layout).getVisibility());
        RecyclerView look = (RecyclerView) row(feed, 1, R.id.recycler_view);
        assertEquals(View.VISIBLE, look.getVisibility());
        assertEquals(2, look.getAdapter().getItemCount());
        ImageView image = (ImageView) row(feed, 0, R.id.item_image);
        idleUntil(() -> image.getDrawable() != null);
        // The row's image is the placeholder drawable, identified by the resource id it was
        // created from.
        assertEquals(R.drawable.image_placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Tapping the nested list's first item opens the product screen for product 102; the
        // transition holder, the last recorded event and the CSLogger log must all name that
        // product.
        look.getChildAt(0).performClick();
        assertEquals(ProductActivity.class.getName(), started(major));
        assertEquals(102, CSTransitionHolderSingleton.getInstance().getProduct().getProductID());
        assertEquals(102, (int) CollectionsKt.last(EventStore.Companion.getInstance().getEvents()).getSecond());
        assertTrue(ShadowLog.getLogsForTag("CSLogger").stream().anyMatch(l -> l.msg.contains("Denim Jacket (102)")));
    }

    @Test
    public void feedPagesSkipsOutOfStockAndRefreshes() throws Exception {
        MajorActivity major = signedInMain();
        RecyclerView feed = list(major, 0);
        // 7 of the first 10 are in stock, so the next page follows.
        idleUntil(() -> feed.getAdapter().getItemCount() == 17);
        // removeAll returns true only when it removes something, so false means none of the
        // out-of-stock ids 103, 105 and 108 is in the list.
        assertFalse(ids(feed).removeAll(List.of(103, 105, 108)));
        assertEquals(120, (int) ids(feed).get(16));
        // Scrolling far past the end makes the feed ask for its next page; 21 is the 17 rows so
        // far plus that page's in-stock products.
        feed.scrollBy(0, 100000);
        idleUntil(() -> feed.getAdapter().getItemCount() == 21);
        // then an empty page
        feed.scrollBy(0, 100000);
        // settle rather than idleUntil, since an empty page leaves nothing to wait for.
        settle();
        assertEquals(21, feed.getAdapter().getItemCount());
        SwipeRefreshLayout swipe = major.findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout has no public call that fires its listener, so the test reads the
        // private mListener by reflection and calls onRefresh directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Marked refreshing first so the wait below can see the screen turn it off when the reload
        // ends.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh starts again from the first page, giving the same 17 rows.
        idleUntil(() -> feed.getAdapter().getItemCount() == 17 && !swipe.isRefreshing());

        // After the empty page no more are asked for: with the stand-in gone, nothing fails.
        feed.scrollBy(0, 100000);
        idleUntil(() -> feed.getAdapter().getItemCount() == 21);
        feed.scrollBy(0, 100000);
        settle();
        TestApplication.server.stop();
        try {
            // A small scroll up and down at the end gives the feed a chance to ask again; no ERROR
            // entry in CSLogger shows that it did not.
            feed.scrollBy(0, -200);
            feed.scrollBy(0, 200);
            settle();
            assertTrue(ShadowLog.getLogsForTag("CSLogger").stream().noneMatch(l -> l.type == Log.ERROR));
        } finally {
            TestApplication.server = null;
        }
    }

    @Test
    public void waitlistShowsRowsAndOpensThem() throws Exception {
        MajorActivity major = signedInMain();
        RecyclerView waitlist = list(major, 2);
        idleUntil(() -> waitlist.getAdapter().getItemCount() == 2);
        assertEquals("Red \u2014 M", text(row(waitlist, 0, R.id.item_variant)));
        // The two rows show different children of their switcher, 1 for the first and 0 for the
        // second.
        assertEquals(1, ((ViewSwitcher) row(waitlist, 0, R.id.switcher)).getDisplayedChild());
        assertEquals(0, ((ViewSwitcher) row(waitlist, 1, R.id.switcher)).getDisplayedChild());
        // The first row's preauthorize button starts WaitlistAuthActivity with the row's waitlist
        // id 501 as the WAITLIST_ID extra, which that activity reads.
        row(waitlist, 0, R.id.preauth_add).performClick();
        Intent preauth = shadowOf(major).getNextStartedActivity();
        assertEquals(WaitlistAuthActivity.class.getName(), preauth.getComponent().getClassName());
        assertEquals(501, preauth.getIntExtra("WAITLIST_ID", 0));
        // Tapping the second row opens product 105 as removable and stores its waitlist id 502 in
        // the preferences under WAITLIST_ID.
        waitlist.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ProductActivity.class.getName(), started(major));
        assertEquals(105, CSTransitionHolderSingleton.getInstance().getProduct().getProductID());
        assertTrue(CSTransitionHolderSingleton.getInstance().isRemovable());
        assertEquals(502, CSPreferencesSingleton.getInstance().getInt("WAITLIST_ID"));
    }

    @Test
    public void waitlistRemovalReloadsUntilEmpty() throws Exception {
        MajorActivity major = signedInMain();
        RecyclerView waitlist = list(major, 2);
        idleUntil(() -> waitlist.getAdapter().getItemCount() == 2);
        row(waitlist, 0, R.id.preauth_remove).performClick();
        // The answer comes after the tab's view is gone; back on the tab the list is reloaded.
        major.goToTab(0);
        settle();
        // The tab's view was rebuilt while another tab was shown, so the list is looked up again
        // rather than reused.
        RecyclerView reloaded = list(major, 2);
        idleUntil(() -> ids(reloaded).equals(List.of(105)));
        row(reloaded, 0, R.id.preauth_remove).performClick();
        // Removing the last row hides the list; the empty state's Start browsing button leads back
        // to the feed tab.
        idleUntil(() -> !reloaded.isShown());
        ArrayList<View> found = new ArrayList<>();
        tab(major, 2).getView().findViewsWithText(found, "Start browsing", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals("Feed", text(major.findViewById(R.id.toolbar_title)));
    }

    @Test
    public void guestModeSendsNoWaitlistRequest() throws Exception {
        // A request would bring the demo user's waitlist.
        TestSupport.signInDemo();
        CSPreferencesSingleton.getInstance().putBoolean(CSPreferencesSingleton.PREFERENCE_IS_GUEST_MODE, true);
        MajorActivity major = TestSupport.launch(MajorActivity.class);
        RecyclerView waitlist = list(major, 2);
        RecyclerView feed = list(major, 0);
        // Waiting for the feed and then settling gives any waitlist request made at launch time
        // the chance to answer; the waitlist must still be empty.
        idleUntil(() -> feed.getAdapter().getItemCount() == 17);
        settle();
        assertEquals(0, waitlist.getAdapter().getItemCount());
    }

    @Test
    public void profileOpensChangeEmailWhichSaves() throws Exception {
        MajorActivity major = signedInMain();
        RecyclerView profile = list(major, 3);
        // 13 profile rows; the one at position 2 opens the change email screen.
        idleUntil(() -> profile.getAdapter().getItemCount() == 13);
        profile.findViewHolderForAdapterPosition(2).itemView.performClick();
        EmailActivity email = TestSupport.follow(major, EmailActivity.class);
        assertEquals("Change Email", text(email.findViewById(R.id.toolbar_title)));
        email.findViewById(R.id.save_button).performClick();
        idleUntil(() -> "Please enter an email.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(email.isFinishing());
        ((TextView) email.findViewById(R.id.email)).setText("new@example.com");
        settle();
        email.findViewById(R.id.save_button).performClick();
        idleUntil(email::isFinishing);
        // Ends by signing in with the new address and the demo password through
        // TestSupport.signIn.
        TestSupport.signIn("new@example.com", "demo1234");
    }
}
