/*
 * Robolectric tests drive waitlist preauthorization end to end against the CSStubServer that
 * TestApplication starts. One test enters from the first waitlist row of the signed-in main
 * screen. It checks the cart rows, slides the confirm control and then reads the order back over
 * HTTP to prove the server recorded it. The other signs in a user with no card and expects a
 * refusal dialog, a reset slider and an unchanged order. The static helpers open the screen by
 * waitlist ID, fake a full slide gesture, find the fragment in the container and flatten the
 * visible texts, and every wait goes through TestSupport.idleUntil.
 */
package com.solrito.commentsoldkit;

import static com.solrito.commentsoldkit.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrito.commentsoldkit.modules.checkout.CheckoutSucceededFragment;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.views.slideToUnlock.CSSlideToUnlock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Preauthorizing a waitlisted item.
 */
@RunWith(RobolectricTestRunner.class)
public class PreauthorizeTest {

    @Test
    public void preauthorizeFromTheWaitlistRow() throws Exception {
        MajorActivity major = MainScreensTest.signedInMain();
        RecyclerView waitlist = MainScreensTest.list(major, 2);
        // Rows arrive asynchronously from the server, so findViewHolderForAdapterPosition(0) could
        // still be null before both are loaded.
        idleUntil(() -> waitlist.getAdapter().getItemCount() == 2);
        // The click only records a started intent; TestSupport.follow then builds that activity
        // from the intent, as the system would.
        waitlist.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.preauth_add).performClick();
        WaitlistAuthActivity activity = TestSupport.follow(major, WaitlistAuthActivity.class);
        RecyclerView cart = activity.findViewById(R.id.cart_list);
        // getChildCount counts the attached row views, so this waits until both cart rows have
        // actually been laid out.
        idleUntil(() -> cart.getChildCount() == 2);
        // The flattened text doubles as the assertion message, so a failure prints exactly what
        // was rendered.
        String rows = texts(cart);
        assertTrue(rows, rows.contains("Striped Tee") && rows.contains("Red \u2014 M") && rows.contains("Visa \u2022\u2022\u2022\u2022 4242"));

        slide(activity.findViewById(R.id.slide_to_unlock));
        // A successful slide swaps CheckoutSucceededFragment into R.id.container, which shown()
        // reads on each poll until it appears.
        idleUntil(() -> shown(activity) instanceof CheckoutSucceededFragment);
        assertTrue(texts(shown(activity).getView()).startsWith("Success! You have preauthorized this item."));
        // The check reads the server's own copy of the order, so it covers the request that was
        // sent and not only the screen.
        assertTrue(order(501).get("preAuthorized").getAsBoolean());

        // Back on the waitlist, the row shows it preauthorized.
        major.goToTab(0);
        RecyclerView reloaded = MainScreensTest.list(major, 2);
        // The null check is needed because the row's holder may not be bound yet just after the
        // tab switch. Displayed child 0 of the switcher is the preauthorized state.
        idleUntil(() -> reloaded.findViewHolderForAdapterPosition(0) != null && ((ViewSwitcher) reloaded
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switcher)).getDisplayedChild() == 0);
    }

    @Test
    public void withoutCardTheServerRefusesAndTheSliderResets() throws Exception {
        // This user has no card on the server, and the session token stored here is used by both
        // the screen and order().
        TestSupport.signIn("nocard@example.com", "nocard123");
        WaitlistAuthActivity activity = open(503, 1);
        // indexOf returns -1 when no bullet character appears anywhere in the cart texts, meaning
        // no masked card line is shown.
        assertEquals(-1, texts(activity.findViewById(R.id.cart_list)).indexOf("\u2022"));

        CSSlideToUnlock slider = activity.findViewById(R.id.slide_to_unlock);
        slide(slider);
        // The refusal appears as a dialog, and getLatestDialog stays null until one has been
        // shown.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // trim drops the newline that texts() appends after every TextView.
        assertEquals("Please add a card before you preauthorize.", texts(dialog.findViewById(android.R.id.message)).trim());
        // A progress of 0 means the slider snapped back to its start after the refusal.
        assertEquals(0, slider.getProgress());
        assertEquals(false, order(503).get("preAuthorized").getAsBoolean());
    }

    /**
     * The screen is opened straight from a WAITLIST_ID extra, skipping the waitlist tab. setup()
     * runs create, start and resume, and the method then waits until the given number of cart rows
     * are attached.
     */
    static WaitlistAuthActivity open(int waitlistID, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitlistAuthActivity.class).putExtra("WAITLIST_ID", waitlistID);
        WaitlistAuthActivity activity = Robolectric.buildActivity(WaitlistAuthActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.cart_list);
        idleUntil(() -> list.getChildCount() == rows);
        return activity;
    }

    /** A finger on the thumb, dragged to the end of the track and lifted. */
    static void slide(View slider) {
        // All three events share t as their down time, and their event times step 50 ms apart so
        // they arrive as a single gesture.
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        // The gesture goes down at the left padding, where the thumb rests, at mid-height. It then
        // moves to the full width and lifts there.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getPaddingLeft(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }

    static Fragment shown(FragmentActivity activity) {
        // Returns null while no fragment sits in R.id.container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The visible texts under a view, one per line. */
    static String texts(View view) {
        // A hidden view contributes nothing for itself or its subtree; only the view's own
        // visibility is checked, not its parents'.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // TextView subclasses such as buttons and edit fields are also caught here. For
            // example, a visible group holding the TextViews "A" and "B" gives "A\nB\n".
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        // Folding the instanceof check into the loop condition makes a visible view that is
        // neither a group nor a TextView yield "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The order as the stand-in holds it. */
    private static JsonObject order(int waitlistID) throws Exception {
        // This is a GET of waitlist/{id} carrying the current session token as a bearer header.
        // getInputStream throws IOException on an error status, which fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(TestApplication.server.url() + "waitlist/" + waitlistID).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + CSPreferencesSingleton.getInstance().getSessionToken());
        return new JsonParser().parse(new InputStreamReader(connection.getInputStream())).getAsJsonObject();
    }
}
