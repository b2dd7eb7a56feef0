/*
 * Holds the answer of the config endpoint, which the Gson converter fills by matching JSON keys to
 * field names. Nested objects stay null when the JSON lacks them, and the booleans then read
 * false.
 */
package com.solrito.commentsoldkit.entities;

import java.util.List;

/**
 * The shop's settings for the app, loaded once at start.
 */
public class CSAppConfig {
    private Colors colors;
    /**
     * Reads false when the key is absent.
     */
    private boolean intercomEnabled;
    /**
     * Null when the config has no such list, not an empty list.
     */
    private List<ProfileLink> profileLinks;
    private StaticSettings staticSettings;

    public Colors getColors() {
        return colors;
    }

    public boolean isIntercomEnabled() {
        return intercomEnabled;
    }

    public List<ProfileLink> getProfileLinks() {
        return profileLinks;
    }

    public StaticSettings getStaticSettings() {
        return staticSettings;
    }

    public static class Colors {
        /**
         * Kept as the string the server sends; this class does no color parsing.
         */
        private String tint;

        public String getTint() {
            return tint;
        }
    }

    public static class ProfileLink {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class StaticSettings {
        /**
         * False when absent, in which case counts are not shown.
         */
        private boolean showInventoryCounts;

        public boolean isShowInventoryCounts() {
            return showInventoryCounts;
        }
    }
}
