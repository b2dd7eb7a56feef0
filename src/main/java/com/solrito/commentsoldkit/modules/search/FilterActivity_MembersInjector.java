/*
 * Sets FilterActivity's settingsManager field from a provider. injectMembers takes a value from
 * the provider on each call and assigns it through the static injectSettingsManager, which can
 * also be called directly with a ready instance.
 */
package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<CSSettingsManager> settingsManagerProvider;

  public FilterActivity_MembersInjector(Provider<CSSettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<CSSettingsManager> settingsManagerProvider) {
    return new FilterActivity_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so that field cannot be private.
   */
  public static void injectSettingsManager(FilterActivity instance,
      CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
