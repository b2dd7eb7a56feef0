package com.solrito.commentsoldkit;

import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.stub.CSStubServer;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The app under test: the real application, pointed at the server stand-in on a free loopback
 * port. The stand-in starts once and goes back to its seed data for every test.
 */
public class TestApplication extends CSApplication {
    static CSStubServer server;

    @Override
    public void onCreate() {
        try {
            if (server == null) {
                server = new CSStubServer(0);
                server.start();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.reset();
        // ButterKnife turns its static click flag back on through the main looper, which
        // Robolectric empties between tests: a test ending right after a click would leave it off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }

    @Override
    protected String getBaseUrl() {
        return server.url();
    }
}
