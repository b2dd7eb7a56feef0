/*
 * Sets FeedFragment's settingsManager field from a provider, either through injectMembers or
 * through the static helper taking an explicit instance.
 */
package com.solrito.commentsoldkit.modules.feed;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<CSSettingsManager> settingsManagerProvider;

  public FeedFragment_MembersInjector(
      Provider<CSSettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<CSSettingsManager> settingsManagerProvider) {
    return new FeedFragment_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // The provider is queried on each call, so scoping decides whether repeated injections share
    // one instance.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectSettingsManager(FeedFragment instance,
      CSSettingsManager settingsManager) {
    // Writes the field directly, so settingsManager must stay non-private in FeedFragment.
    instance.settingsManager = settingsManager;
  }
}
