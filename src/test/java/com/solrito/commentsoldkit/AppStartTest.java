/*
 * Both tests go through TestSupport.launch, passing the screen class the launcher should open and
 * asserting a non-null result. The second test runs two cases in turn: a stored sign-in, then
 * guest mode alone.
 */
package com.solrito.commentsoldkit;

import static org.junit.Assert.assertNotNull;

import com.solrito.commentsoldkit.modules.landing.LandingActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher routes by the stored session.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void withoutSessionOpensLanding() {
        assertNotNull(TestSupport.launch(LandingActivity.class));
    }

    @Test
    public void withSessionOrGuestModeOpensMain() throws Exception {
        TestSupport.signInDemo();
        assertNotNull(TestSupport.launch(MajorActivity.class));

        // Removing the token first leaves the guest flag, set on the next line, as the only route
        // to the main screen.
        CSPreferencesSingleton.getInstance().clearSession();
        CSPreferencesSingleton.getInstance().putBoolean(CSPreferencesSingleton.PREFERENCE_IS_GUEST_MODE, true);
        assertNotNull(TestSupport.launch(MajorActivity.class));
    }
}
