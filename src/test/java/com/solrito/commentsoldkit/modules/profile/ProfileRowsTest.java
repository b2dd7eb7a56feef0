/*
 * Checks the profile tab's rows: their titles in order and what tapping each starts. One test uses
 * the configuration the back end serves; the other swaps in another configuration through
 * reflection. The tall-screen qualifier lets the list lay out every row, so titles() can read all
 * children. Each test sets major and profile before titles and tap use them.
 */
package com.solrito.commentsoldkit.modules.profile;

import static com.solrito.commentsoldkit.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.MainScreensTest;
import com.solrito.commentsoldkit.entities.CSAppConfig;
import com.solrito.commentsoldkit.modules.landing.LandingActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The profile tab: the rows for each config and what they do (a tall screen shows every row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ProfileRowsTest {
    private MajorActivity major;
    private RecyclerView profile;

    private List<String> titles() {
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, so without the tall screen, rows past the bottom would
        // be missing.
        for (int i = 0; i < profile.getChildCount(); i++) {
            titles.add(((TextView) profile.getChildAt(i).findViewById(R.id.row_title)).getText().toString());
        }
        return titles;
    }

    private Intent tap(int position) {
        profile.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Takes the next started activity's intent, or null if the tap started none.
        return shadowOf(major).getNextStartedActivity();
    }

    @Test
    public void seedConfigRowsAndTheirActions() throws Exception {
        profile = MainScreensTest.list(major = MainScreensTest.signedInMain(), 3);
        // Waits for all 13 rows before reading titles.
        idleUntil(() -> profile.getAdapter().getItemCount() == 13);
        assertEquals(Arrays.asList("ACCOUNT", "Order History", "Change Email", "Contact Us",
                "Link Facebook account", "Notifications", "LINKS", "Shipping policy", "Returns", "",
                "Invite friends", "", "Logout"), titles());
        // Order History and Contact Us start no activity through the main screen.
        assertNull(tap(1));
        assertNull(tap(3));
        assertEquals("com.facebook.FacebookActivity", tap(4).getComponent().getClassName());
        Intent intent = tap(5);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals(major.getPackageName(), intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        intent = tap(7);
        assertEquals(Intent.ACTION_VIEW + " https://example.com/shipping", intent.getAction() + " " + intent.getData());
        // Invite friends starts a chooser; the share intent sits inside it as EXTRA_INTENT.
        intent = tap(10).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Shop the live sales with me: https://example.com/app", intent.getStringExtra(Intent.EXTRA_TEXT));
        // Logout goes back to landing in a new, cleared task and drops the session.
        intent = tap(12);
        assertEquals(LandingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertFalse(CSPreferencesSingleton.getInstance().hasSession());
    }

    @Test
    public void otherConfigWithoutIntercomOrSharing() throws Exception {
        profile = MainScreensTest.list(major = MainScreensTest.signedInMain(), 3);
        ProfileAdapter adapter = (ProfileAdapter) profile.getAdapter();
        // Waits until the sharing data is in before clearing it below.
        idleUntil(() -> adapter.getSharingObject() != null);
        // appConfig is private, so reflection swaps in a configuration with Intercom off and a
        // single profile link.
        Field config = CSSettingsManager.class.getDeclaredField("appConfig");
        config.setAccessible(true);
        config.set(adapter.settingsManager, new Gson().fromJson(
                "{\"intercomEnabled\":false,\"profileLinks\":[{\"title\":\"Help\",\"url\":\"https://example.com/help\"}]}",
                CSAppConfig.class));
        adapter.setSharingObject(null);
        // With Intercom off and no sharing object, Contact Us and Invite friends are gone and the
        // one link is listed.
        assertEquals(Arrays.asList("ACCOUNT", "Order History", "Change Email", "Link Facebook account",
                "Notifications", "LINKS", "Help", "", "Logout"), titles());
        // Row 6 is now the Help link, and its intent carries that link's address.
        assertEquals("https://example.com/help", tap(6).getDataString());
    }
}
