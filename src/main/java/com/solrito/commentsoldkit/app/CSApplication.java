package com.solrito.commentsoldkit.app;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.dagger.AppComponent;
import com.solrito.commentsoldkit.dagger.DaggerAppComponent;
import com.solrito.commentsoldkit.dagger.NetworkModule;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

public class CSApplication extends Application {
    private AppComponent csAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(this);
        CSPreferencesSingleton.init(this);
        // Built before any layout is inflated: custom views inject themselves from the component.
        csAppComponent = DaggerAppComponent.builder()
                .networkModule(new NetworkModule(getBaseUrl()))
                .build();
    }

    public AppComponent getCSAppComponent() {
        return csAppComponent;
    }

    /**
     * The back end's address, from the api_base_url setting.
     */
    protected String getBaseUrl() {
        return getString(R.string.api_base_url);
    }
}
