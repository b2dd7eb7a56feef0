/*
 * Drives the sign-in screens under Robolectric. Each test reaches a screen either from the landing
 * screen or by building the activity directly. It then fills fields and clicks through submit, and
 * waits with idleUntil for the answer to show as a session, a toast or a started activity. refused
 * builds on submit to check that a rejected submission toasts the given message and starts no
 * session. The preferences singleton carries the guest flag and the session between steps of a
 * test. The last test calls the interactor's request manager directly to show that a user-only
 * request without a session is never sent.
 */
package com.solrito.commentsoldkit.modules.login;

import static com.solrito.commentsoldkit.TestSupport.*;
import static com.solrito.commentsoldkit.utils.CSPreferencesSingleton.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.modules.landing.LandingActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.password.PasswordActivity;
import com.solrito.commentsoldkit.modules.register.RegisterActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import retrofit2.Call;

/**
 * Landing, email login, registration and password reset against the stand-in, then their refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String DEMO = "demo@example.com";
    /**
     * View ids used as the id half of submit's id/text pairs, and the login button they belong to.
     */
    private static final int EMAIL = R.id.email_text_field, PW = R.id.password_text_field,
            CONFIRM = R.id.confirm_password_text_field, LOGIN = R.id.email_login_button;

    /** Fills the fields (id, text, ...), clicks the button. */
    private static void submit(Activity activity, int button, Object... fields) {
        // fields alternates view id and text, so the loop steps by two: (EMAIL, "a", PW, "b") sets
        // two fields. An odd count makes fields[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        // ButterKnife turns its one-click-per-frame flag back on through the main looper; idling it
        // here could also deliver the server's answer before the test looks at the waiting state.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        activity.findViewById(button).performClick();
    }

    /** Submits; the refusal shows, no session starts. */
    private static void refused(String message, Activity activity, int button, Object... fields) {
        // Counting toasts before the click lets the wait key on a new toast rather than one left
        // by an earlier step; the message check then reads the newest.
        int shown = ShadowToast.shownToastCount();
        submit(activity, button, fields);
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The singleton is shared by the whole test, so this check only holds while no earlier
        // step of the test has signed in.
        assertFalse(getInstance().hasSession());
    }

    /**
     * Reaches the login screen through the landing screen's button, the way a user would, instead
     * of building LoginActivity.
     */
    private static LoginActivity login() {
        LandingActivity landing = launch(LandingActivity.class);
        submit(landing, R.id.login_button);
        return follow(landing, LoginActivity.class);
    }

    @Test
    public void landing() {
        LandingActivity landing = launch(LandingActivity.class);
        assertEquals("Version 1.0", ((TextView) landing.findViewById(R.id.version_label)).getText().toString());
        submit(landing, R.id.browse_button);
        // Browsing without an account turns on the guest flag before the main screen opens.
        assertTrue(getInstance().getBoolean(PREFERENCE_IS_GUEST_MODE));
        follow(landing, MajorActivity.class);
    }

    @Test
    public void emailLogin() {
        LoginActivity login = login();
        // The guest flag is set first so the check below shows that a successful login clears it.
        getInstance().putBoolean(PREFERENCE_IS_GUEST_MODE, true);
        submit(login, LOGIN, EMAIL, DEMO, PW, "demo1234");
        // Checked right after the click and before any idling, while the request is still pending;
        // submit leaves the looper alone so this state can be seen.
        assertTrue(login.progressBar.isShown());
        idleUntil(() -> getInstance().hasSession());
        assertFalse(getInstance().getBoolean(PREFERENCE_IS_GUEST_MODE));
        // The main screen starts in a new, cleared task; peek leaves the intent in place for
        // follow to take.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                shadowOf(login).peekNextStartedActivity().getFlags());
        follow(login, MajorActivity.class);
        // After login, the Facebook frame still starts the SDK's activity for a result; only its
        // class name is checked.
        submit(login, R.id.facebook_frame);
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void register() throws Exception {
        LandingActivity landing = launch(LandingActivity.class);
        submit(landing, R.id.sign_up_button);
        RegisterActivity register = follow(landing, RegisterActivity.class);
        submit(register, R.id.sign_up_button, R.id.name_text_field, "Ann", EMAIL, "ann@example.com",
                PW, "secret12", CONFIRM, "secret12");
        idleUntil(() -> getInstance().hasSession());
        follow(register, MajorActivity.class);
        signIn("ann@example.com", "secret12");
    }

    @Test
    public void passwordReset() {
        LoginActivity login = login();
        submit(login, R.id.forgot_password_button);
        PasswordActivity reset = follow(login, PasswordActivity.class);
        // The stand-in prints the code it would mail.
        PrintStream stdout = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            submit(reset, R.id.send_reset_code_button, EMAIL, DEMO);
            // The send's toast is the first of this test, so once it shows, the code has been
            // printed.
            idleUntil(() -> ShadowToast.shownToastCount() == 1);
        } finally {
            System.setOut(stdout);
        }
        // (?s) lets .* span lines; the group keeps the digits after "code for" and the next word.
        // With no match, replaceAll leaves the whole log, and the reset below would then be
        // refused.
        String code = log.toString().replaceAll("(?s).*code for \\S+ (\\d+).*", "$1");
        submit(reset, R.id.reset_password_button, R.id.reset_code_text_field, code, PW, "newpass1", CONFIRM, "newpass1");
        // The reset screen finishing marks success; the toast read next is its confirmation.
        idleUntil(reset::isFinishing);
        assertEquals("Your password was changed.", ShadowToast.getTextOfLatestToast());
        // Logging in on the earlier login screen with the new password shows the change took
        // effect on the back end.
        submit(login, LOGIN, EMAIL, DEMO, PW, "newpass1");
        idleUntil(() -> getInstance().hasSession());
    }

    @Test
    public void refusals() {
        // Built directly, since only the refusals matter here; each screen keeps its field text
        // between submits.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        refused("Wrong email or password.", login, LOGIN, EMAIL, DEMO, PW, "wrong");
        // Only the password is emptied; the email keeps the text of the previous submit.
        refused("Please enter your email and password.", login, LOGIN, PW, "");

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        refused("The passwords do not match.", register, R.id.sign_up_button, R.id.name_text_field, "Demo",
                EMAIL, DEMO, PW, "secret12", CONFIRM, "secret13");
        // Only the confirmation changes, so the name, email and password of the previous step are
        // resent and now match. The refusal is then for the email already in use.
        refused("An account with this email already exists.", register, R.id.sign_up_button, CONFIRM, "secret12");

        PasswordActivity reset = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        refused("There is no account with this email.", reset, R.id.send_reset_code_button, EMAIL, "no@example.com");
        refused("The reset code is wrong.", reset, R.id.reset_password_button, EMAIL, DEMO,
                R.id.reset_code_text_field, "123456", PW, "newpass1", CONFIRM, "newpass1");
        // Only the confirmation changes from the previous step, so the mismatch is what is
        // refused.
        refused("The passwords do not match.", reset, R.id.reset_password_button, CONFIRM, "newpass2");
        // None of the refused resets closes the screen.
        assertFalse(reset.isFinishing());
    }

    @Test
    public void userOnlyRequestWithoutSessionIsNotSent() {
        LoginInteractor interactor = new LoginInteractor((CSApplication) RuntimeEnvironment.getApplication());
        Call<CSCard> call = interactor.service.getDefaultCard();
        // A one-slot array lets the anonymous callback hand back the message.
        String[] error = new String[1];
        // true marks the request as needing a user. With no session stored, onError is called
        // before the assertions run, so the refusal is delivered without waiting.
        interactor.serviceManager.makeRequest(true, call, new CSCallback<CSCard>() {
            @Override
            public void onSuccess(CSCard card) {
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e.getMessage();
            }
        });
        assertEquals("Please log in first.", error[0]);
        // The Retrofit call never ran, so nothing went over the network.
        assertFalse(call.isExecuted());
    }
}
