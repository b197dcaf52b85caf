/*
 * Builds a FacebookManager for the dependency graph. It constructs the manager with the
 * Application, then sets its DataRepository and FirebaseAnalytics fields through
 * FacebookManager_MembersInjector. Each provider is read once per get() call, and every call
 * constructs a new manager.
 */
package com.galraro.sdk.data.network.login;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galraro.sdk.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookManager_Factory implements Factory<FacebookManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataRepository> dataHelperProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public FacebookManager_Factory(
      Provider<Application> applicationProvider,
      Provider<DataRepository> dataHelperProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.dataHelperProvider = dataHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FacebookManager get() {
    // Field injection happens after construction, so dataHelper and analytics are still unset
    // while the constructor runs.
    FacebookManager instance = new FacebookManager(applicationProvider.get());
    FacebookManager_MembersInjector.injectDataHelper(instance, dataHelperProvider.get());
    FacebookManager_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static FacebookManager_Factory create(
      Provider<Application> applicationProvider,
      Provider<DataRepository> dataHelperProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new FacebookManager_Factory(applicationProvider, dataHelperProvider, analyticsProvider);
  }
}
