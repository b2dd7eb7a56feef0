/*
 * Provides the app-wide service and its manager as singletons, built from the base URL given to
 * the constructor. Each request passes through an interceptor that reads the stored token at send
 * time, so signing in or out takes effect without rebuilding the client.
 */
package com.solrito.commentsoldkit.dagger;

import android.os.Handler;
import android.os.Looper;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {
    /**
     * Must be a valid base URL for Retrofit, or building the service fails.
     */
    private final String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    CSService provideService() {
        // The stored session token goes with every request.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = CSPreferencesSingleton.getInstance().getSessionToken();
            // Without a token the request goes out unchanged, with no Authorization header.
            if (token != null) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        }).build();
        // Retrofit posts its callbacks through this handler, so CSServiceManager's callbacks run
        // on the main thread.
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CSService.class);
    }

    @Provides
    @Singleton
    CSServiceManager provideServiceManager() {
        // Holds no state; its requests are sent through the Call objects it is given.
        return new CSServiceManager();
    }
}
