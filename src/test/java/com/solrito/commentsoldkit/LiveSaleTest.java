/*
 * Each test starts the launcher so the shop config is loaded, opens LiveSaleActivity (as a replay
 * when an id is given), taps a product row by its name and waits for VariantsFragment. Variants
 * are picked by tapping rows in the color and size lists, and the add button is checked by its
 * label before it is pressed. Server answers arrive asynchronously, so the tests wait with
 * idleUntil on the fragment or text they expect.
 */
package com.solrito.commentsoldkit;

import static com.solrito.commentsoldkit.PreauthorizeTest.shown;
import static com.solrito.commentsoldkit.PreauthorizeTest.texts;
import static com.solrito.commentsoldkit.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solrito.commentsoldkit.modules.checkout.CheckoutSucceededFragment;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.BoughtProductFragment;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.VariantsFragment;
import com.solrito.commentsoldkit.modules.splash.SplashActivity;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistPreauthFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying from the live sale.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSaleTest {
    /**
     * Set by open and read by every helper, so each test must call open first.
     */
    private LiveSaleActivity activity;

    @Test
    public void choosingAVariantInStockPutsItInTheCart() throws Exception {
        TestSupport.signInDemo();
        open(null, "Floral Wrap Dress");
        tap(R.id.color_list, "red");
        tap(R.id.size_list, "M");
        // After color and size are picked, the toolbar's custom view shows the variant's number
        // and price.
        assertEquals(" #1 ", toolbar(R.id.product_id));
        assertEquals("$34", toolbar(R.id.product_price));

        add("Add to Cart");
        idleUntil(() -> shown(activity) instanceof BoughtProductFragment);
        assertEquals("Floral Wrap Dress\nColor: red\nSize: M\n", texts(shown(activity).getView()));

        // Back goes a page back, then closes the sale with a result for the search tab.
        back();
        assertTrue(shown(activity) instanceof VariantsFragment);
        back();
        back();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aVariantOutOfStockGoesOnTheWaitlist() throws Exception {
        TestSupport.signInDemo();
        open(null, "Maxi Skirt");
        tap(R.id.color_list, "olive");
        tap(R.id.size_list, "S");
        add("Add to Waitlist");
        // Out of stock, the add leads to preauthorizing the waitlisted variant inside the same
        // activity.
        idleUntil(() -> shown(activity) instanceof WaitlistPreauthFragment);
        RecyclerView list = activity.findViewById(R.id.cart_list);
        idleUntil(() -> texts(list).contains("Olive \u2014 S"));

        PreauthorizeTest.slide(activity.findViewById(R.id.slide_to_unlock));
        idleUntil(() -> shown(activity) instanceof CheckoutSucceededFragment);
        back();
        assertTrue(shown(activity) instanceof VariantsFragment);
        // Back from the success screen leaves only the variants fragment's view in the container,
        // with no earlier screen left under it.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void variantSelectionRules() {
        open(null, "Knit Cardigan");
        // A sold-out size is labelled and dimmed, yet tapping it still selects it and turns the
        // button to the waitlist label.
        View large = row(R.id.size_list, "L");
        assertTrue(texts(large).contains("Sold out") && large.getAlpha() < 1);
        tap(R.id.color_list, "cream");
        assertTrue(row(R.id.color_list, "cream").isSelected());
        tap(R.id.size_list, "L");
        assertEquals("Add to Waitlist", button().getText().toString());
        tap(R.id.size_list, "M");
        // A guest is refused by the server; the button comes back.
        add("Add to Cart");
        idleUntil(() -> "Please log in first.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button must be usable again, so the user can retry.
        assertTrue(button().isEnabled());
    }

    @Test
    public void aReplayPicksItsLoneColorAndHidesTheIdentifier() {
        // The id goes in as the LIVE_REPLAY_ID extra, so the screen opens as a replay.
        open("2", "Denim Jacket");
        assertTrue(row(R.id.color_list, "blue").isSelected());
        assertEquals("", toolbar(R.id.product_id));
    }

    private void open(String replayID, String product) {
        // The launcher loads the shop's config, as before any screen of the app.
        idleUntil(Robolectric.buildActivity(SplashActivity.class).setup().get()::isFinishing);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveSaleActivity.class);
        if (replayID != null) {
            intent.putExtra("LIVE_REPLAY_ID", replayID);
        }
        activity = Robolectric.buildActivity(LiveSaleActivity.class, intent).setup().get();
        // The list fragment's root view is cast to RecyclerView; the wait ends once a row is laid
        // out, since row only sees laid-out children.
        idleUntil(() -> shown(activity).getView() != null && ((RecyclerView) shown(activity).getView()).getChildCount() > 0);
        row(shown(activity).getView(), product).performClick();
        idleUntil(() -> shown(activity) instanceof VariantsFragment && activity.findViewById(R.id.color_list) != null);
    }

    private View row(int list, String text) {
        return row(activity.findViewById(list), text);
    }

    /**
     * Searches only the children currently laid out, so a row scrolled off screen is not found; a
     * miss fails with the texts that were there.
     */
    private static View row(View list, String text) {
        RecyclerView recyclerView = (RecyclerView) list;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Matching the text plus a newline keeps a short label from matching a longer one: "M"
            // matches a row starting "M\n" but not one starting "Maxi Skirt\n".
            if (texts(recyclerView.getChildAt(i)).startsWith(text + "\n")) {
                return recyclerView.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    private void tap(int list, String text) {
        row(list, text).performClick();
        // Runs the work the click posted to the main looper, so the next step sees the new
        // selection.
        ShadowLooper.idleMainLooper();
    }

    private void back() {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    private Button button() {
        return activity.findViewById(R.id.add_item_button);
    }

    private void add(String label) {
        // Checking the label first catches a wrong stock state before the click goes out.
        assertEquals(label, button().getText().toString());
        button().performClick();
    }

    private String toolbar(int id) {
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(id)).getText().toString();
    }
}
