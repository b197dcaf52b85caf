/*
 * Creates GoogleManager objects. The Application is passed to the constructor. A data repository
 * and a FirebaseAnalytics instance are then set as fields, both taken eagerly from their
 * providers. Each get() call builds a new manager and asks all three providers again.
 */
package com.galraro.sdk.data.network.login;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galraro.sdk.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleManager_Factory implements Factory<GoogleManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataRepository> dataHelperProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public GoogleManager_Factory(Provider<Application> applicationProvider,
      Provider<DataRepository> dataHelperProvider, Provider<FirebaseAnalytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.dataHelperProvider = dataHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GoogleManager get() {
    // Unlike AuthManager's collaborators, these dependencies are fetched immediately, not wrapped
    // as Lazy.
    GoogleManager instance = newInstance(applicationProvider.get());
    GoogleManager_MembersInjector.injectDataHelper(instance, dataHelperProvider.get());
    GoogleManager_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static GoogleManager_Factory create(Provider<Application> applicationProvider,
      Provider<DataRepository> dataHelperProvider, Provider<FirebaseAnalytics> analyticsProvider) {
    return new GoogleManager_Factory(applicationProvider, dataHelperProvider, analyticsProvider);
  }

  /**
   * Sets only the Application, so dataHelper and analytics stay unset until the injector methods
   * run.
   */
  public static GoogleManager newInstance(Application application) {
    return new GoogleManager(application);
  }
}
