/*
 * Fills the settingsManager field of a VariantsFragment from a Provider. create and the
 * constructor only keep the provider. Each injectMembers call asks the provider for a value and
 * passes it to the static setter, which callers can also use directly with a value of their own.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VariantsFragment_MembersInjector implements MembersInjector<VariantsFragment> {
  private final Provider<CSSettingsManager> settingsManagerProvider;

  public VariantsFragment_MembersInjector(Provider<CSSettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<VariantsFragment> create(
      Provider<CSSettingsManager> settingsManagerProvider) {
    return new VariantsFragment_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(VariantsFragment instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectSettingsManager(
      VariantsFragment instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
