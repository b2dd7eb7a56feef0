/*
 * Fills a FilterInteractor's three injected fields from Dagger providers. injectMembers gets one
 * value from each provider in turn, in the order service, service manager, settings manager. It
 * writes each value through the matching static method, and each of those methods can also be
 * called alone to set a single field.
 */
package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterInteractor_MembersInjector implements MembersInjector<FilterInteractor> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  private final Provider<CSSettingsManager> settingsManagerProvider;

  public FilterInteractor_MembersInjector(Provider<CSService> serviceProvider,
      Provider<CSServiceManager> serviceManagerProvider,
      Provider<CSSettingsManager> settingsManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Static factory that returns the same injector the constructor builds from the three providers.
   */
  public static MembersInjector<FilterInteractor> create(Provider<CSService> serviceProvider,
      Provider<CSServiceManager> serviceManagerProvider,
      Provider<CSSettingsManager> settingsManagerProvider) {
    return new FilterInteractor_MembersInjector(serviceProvider, serviceManagerProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(FilterInteractor instance) {
    // The value from each provider is read at the moment of injection, not stored in this
    // injector.
    injectService(instance, serviceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * Direct field assignment from this class requires these FilterInteractor fields to be
   * non-private in the same package.
   */
  public static void injectService(FilterInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(FilterInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectSettingsManager(FilterInteractor instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
