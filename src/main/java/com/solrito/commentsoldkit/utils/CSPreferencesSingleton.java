package com.solrito.commentsoldkit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored preferences, among them the session: the token of the signed-in user or the
 * guest mode chosen on the landing screen.
 */
public class CSPreferencesSingleton {
    public static final String PREFERENCE_SESSION_TOKEN = "PREFERENCE_SESSION_TOKEN";
    public static final String PREFERENCE_IS_GUEST_MODE = "PREFERENCE_IS_GUEST_MODE";

    private static CSPreferencesSingleton instance;
    private final SharedPreferences preferences;

    private CSPreferencesSingleton(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Called by the application before anything reads a preference.
     */
    public static void init(Context context) {
        instance = new CSPreferencesSingleton(context.getSharedPreferences("CSPreferences", Context.MODE_PRIVATE));
    }

    public static CSPreferencesSingleton getInstance() {
        return instance;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getSessionToken() {
        return preferences.getString(PREFERENCE_SESSION_TOKEN, null);
    }

    public boolean hasSession() {
        return getSessionToken() != null;
    }

    /**
     * Stores the token of the user who just signed in; guest mode ends.
     */
    public void startSession(String token) {
        preferences.edit().putString(PREFERENCE_SESSION_TOKEN, token)
                .putBoolean(PREFERENCE_IS_GUEST_MODE, false).apply();
    }

    /**
     * Logout: forgets the token and guest mode alike.
     */
    public void clearSession() {
        preferences.edit().remove(PREFERENCE_SESSION_TOKEN).remove(PREFERENCE_IS_GUEST_MODE).apply();
    }
}
