/*
 * Provides a single CSSettingsManager for the component, created with its no-argument constructor.
 */
package com.solrito.commentsoldkit.dagger;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {

    @Provides
    @Singleton
    CSSettingsManager provideSettingsManager() {
        return new CSSettingsManager();
    }
}
