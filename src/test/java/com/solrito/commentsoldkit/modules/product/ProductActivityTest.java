/*
 * Opens product screens the way a user does: it signs in as the demo user, taps a row in one of
 * the main tabs, and follows the started ProductActivity. It then checks what the product fragment
 * shows and what its buttons do. Pickers are driven through their dialogs with pick, and the add
 * button through addAndWait, which waits for the resulting toast. The effects on the back end are
 * read back with synchronous Retrofit calls through a fresh ProductInteractor. Every click is
 * followed by idling the main looper so ButterKnife's debounce lets the next click through.
 */
package com.solrito.commentsoldkit.modules.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.TestSupport;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;
import com.solrito.commentsoldkit.modules.major.MajorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The product screen opened from a feed (or waitlist) tap, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {

    /** Signed in as the demo user, taps the row at this position of the given main tab (the feed
     * leaves out 103, 105 and 108, which are out of stock). */
    private static ProductActivity open(int tab, int position) throws Exception {
        TestSupport.signInDemo();
        MajorActivity major = TestSupport.launch(MajorActivity.class);
        major.goToTab(tab);
        ShadowLooper.idleMainLooper();
        // FragmentPagerAdapter tags each page's fragment as android:switcher:<pager
        // id>:<position>, which is how the tab's list is found.
        RecyclerView list = major.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab)
                .getView().findViewById(R.id.recycler_view);
        // Rows load after the tab opens, so it waits until the adapter holds the position before
        // scrolling.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > position);
        // Scrolling and idling lay the row out; findViewHolderForAdapterPosition returns null for
        // a row that is not laid out.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return TestSupport.follow(major, ProductActivity.class);
    }

    private static ProductFragment fragment(ProductActivity activity) {
        // The first attached fragment is taken as the product fragment; the cast throws if it is
        // not.
        return (ProductFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** A click, then a frame, so ButterKnife's debounce lets the next click through. */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void pick(View button, int item) {
        tap(button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The position and id are both item, so item 1 picks the second choice. No row view is
        // passed.
        dialog.getListView().performItemClick(null, item, item);
        // Idling lets the dialog close and the button show the choice before the next step.
        ShadowLooper.idleMainLooper();
    }

    private static String addAndWait(ProductFragment fragment) {
        // Clearing the toasts first keeps a toast from an earlier add from ending the wait at
        // once.
        ShadowToast.reset();
        tap(fragment.addItemButton);
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static ProductInteractor api() {
        // A fresh interactor on the application gives direct access to the service; null is passed
        // for the second argument.
        return new ProductInteractor((CSApplication) RuntimeEnvironment.getApplication(), null);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsHeldProductWithPhotoCountFollowingSlider() throws Exception {
        ProductActivity activity = open(0, 0);
        ProductFragment fragment = fragment(activity);
        assertEquals("Floral Wrap Dress", text(activity.toolbarTitle));
        assertEquals("Floral Wrap Dress", text(fragment.productNameTextView));
        assertEquals("$34.00 - $36.00", text(fragment.productPriceTextView));
        assertEquals("Our floral wrap dress, made to be worn every day.", text(fragment.productDescriptionTextView));
        // The counter follows the slider: index 0 shows 1/3, and moving to index 2 shows 3/3.
        assertEquals("1/3", text(activity.photoCount));
        activity.bannerSlider.setCurrentItem(2);
        assertEquals("3/3", text(activity.photoCount));
        assertEquals(View.GONE, activity.stlLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.videoControlMenu.getVisibility());

        // The feed's second row has shop-the-look items: the look layout and its two-item tab
        // strip show, and there are no video controls.
        ProductActivity look = open(0, 1);
        assertEquals(View.VISIBLE, look.stlLayout.getVisibility());
        assertEquals(2, look.productTabs.getAdapter().getItemCount());
        assertEquals(View.GONE, look.videoControlMenu.getVisibility());
    }

    @Test
    public void addPutsInStockVariantInCartAndOutOfStockOnWaitlist() throws Exception {
        ProductFragment fragment = fragment(open(0, 2));
        pick(fragment.colorSelectButton, 0);
        pick(fragment.sizeSelectButton, 1);
        assertEquals("cream", text(fragment.colorSelectButton));
        assertEquals("M", text(fragment.sizeSelectButton));
        assertEquals("Added to your cart.", addAndWait(fragment));
        // Reads product 104's cream M stock straight from the back end after the add.
        assertEquals(3, api().service.getProduct("104").execute().body().getVariant("cream", "M").getQuantity());

        // Size L of the same color goes to the waitlist instead, since that variant has no stock.
        pick(fragment.sizeSelectButton, 2);
        assertEquals("Added to your waitlist", addAndWait(fragment));
        List<CSWaitlistOrder> waitlist = api().service.getWaitlist().execute().body();
        // The new order is taken as the last of the list.
        CSWaitlistOrder added = waitlist.get(waitlist.size() - 1);
        assertEquals(104, added.getProduct().getProductID());
        assertEquals("L", added.getSize());
    }

    @Test
    public void missingChoiceAsksForItUnlessTheProductHasNone() throws Exception {
        ProductFragment fragment = fragment(open(0, 0));
        // With nothing chosen, the add asks for a color first, then for a size once a color is
        // picked.
        assertEquals("Please choose a color", addAndWait(fragment));
        pick(fragment.colorSelectButton, 0);
        assertEquals("Please choose a size", addAndWait(fragment));

        // The feed row at position 6 has no colors, so choosing a size alone is enough.
        ProductFragment noColors = fragment(open(0, 6));
        pick(noColors.sizeSelectButton, 0);
        assertEquals("Added to your cart.", addAndWait(noColors));
    }

    @Test
    public void waitlistModeLocksPickersAndRemovesItem() throws Exception {
        // Tab 2 lists the waitlist. Its first order opens with its color and size set in disabled
        // pickers, and the add button turns into removal.
        ProductActivity activity = open(2, 0);
        ProductFragment fragment = fragment(activity);
        assertEquals("red", text(fragment.colorSelectButton));
        assertEquals("M", text(fragment.sizeSelectButton));
        assertFalse(fragment.colorSelectButton.isEnabled());
        assertFalse(fragment.sizeSelectButton.isEnabled());
        assertEquals("Remove from Waitlist", text(fragment.addItemButton));

        assertEquals("Removed from your waitlist.", addAndWait(fragment));
        assertTrue(activity.isFinishing());
        for (CSWaitlistOrder order : api().service.getWaitlist().execute().body()) {
            // 501 is the id of the order this test removed.
            assertTrue(order.getWaitlistID() != 501);
        }
    }

    @Test
    public void videoControlsPlayPauseAndMute() throws Exception {
        VideoControlMenu menu = open(0, 0).videoControlMenu;
        // Each tap toggles: play sets playWhenReady and shows the pause icon, and mute sets volume
        // 0 with the silent icon. A second tap undoes each.
        tap(menu.playbackButton);
        assertTrue(menu.playerHelper.getPlayer().getPlayWhenReady());
        assertIcon(android.R.drawable.ic_media_pause, menu.playbackButton);
        tap(menu.playbackButton);
        assertFalse(menu.playerHelper.getPlayer().getPlayWhenReady());
        assertIcon(android.R.drawable.ic_media_play, menu.playbackButton);

        tap(menu.muteButton);
        assertEquals(0f, menu.playerHelper.getPlayer().getVolume(), 0f);
        assertIcon(android.R.drawable.ic_lock_silent_mode, menu.muteButton);
        tap(menu.muteButton);
        assertEquals(1f, menu.playerHelper.getPlayer().getVolume(), 0f);
        assertIcon(android.R.drawable.ic_lock_silent_mode_off, menu.muteButton);
    }

    private static void assertIcon(int resId, android.widget.ImageView button) {
        // Compares the resource id the drawable was created from, as recorded by Robolectric's
        // shadow.
        assertEquals(resId, shadowOf(button.getDrawable()).getCreatedFromResId());
    }
}
