package com.solrito.commentsoldkit.utils;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.entities.CSAppConfig;
import com.solrito.commentsoldkit.entities.CSSearchOptions;

import java.util.List;

/**
 * Holds the settings the server gives the app (its config, the search sizes) and the search
 * options the user picked. One instance serves the whole app.
 */
public class CSSettingsManager {

    public CSSearchOptions selectedSearchOptions = new CSSearchOptions();

    private CSAppConfig appConfig;

    public interface SettingsManagerListener {
        void onSuccess();

        void onError(String errorMsg);
    }

    /**
     * Null until {@link #loadAppConfig} has succeeded; the splash screen loads it before any
     * other screen opens.
     */
    public CSAppConfig getAppConfig() {
        return appConfig;
    }

    public CSAppConfig.StaticSettings getStaticSettings() {
        return appConfig == null ? null : appConfig.getStaticSettings();
    }

    public void loadAppConfig(CSService service, CSServiceManager serviceManager, SettingsManagerListener listener) {
        serviceManager.makeRequest(false, service.getAppConfig(), new CSCallback<CSAppConfig>() {
            @Override
            public void onSuccess(CSAppConfig config) {
                appConfig = config;
                listener.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Fills selectedSearchOptions with the sizes the server offers; chosen sizes are kept.
     */
    public void getSearchSizes(CSService service, CSServiceManager serviceManager, SettingsManagerListener listener) {
        serviceManager.makeRequest(false, service.getSearchSizes(), new CSCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> sizes) {
                selectedSearchOptions.setSearchOptions(sizes);
                listener.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e.getLocalizedMessage());
            }
        });
    }
}
