package com.solrito.commentsoldkit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.splash.SplashActivity;
import com.solrito.commentsoldkit.stub.CSStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URI;

/**
 * Not a test: the README's start command. Starts the server stand-in on the port of the app's
 * api_base_url setting, launches the app from its launcher under Robolectric, follows each
 * activity it opens and prints the screen's class and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CSApplication.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        CSStubServer server = new CSStubServer(URI.create(baseUrl).getPort());
        server.start();
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int shown = 0; screen != null && shown < 10; shown++) {
                Activity current = screen;
                // Lets the screen's requests to the stand-in come back before it is read.
                long settled = System.currentTimeMillis() + 2000;
                TestSupport.idleUntil(() -> current.isFinishing() || System.currentTimeMillis() > settled);
                StringBuilder texts = new StringBuilder();
                collectTexts(current.getWindow().getDecorView(), texts);
                System.out.println("[app] " + current.getClass().getSimpleName() + ":" + texts);
                Intent next = shadowOf(current).getNextStartedActivity();
                screen = next == null ? null
                        : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                                .asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
