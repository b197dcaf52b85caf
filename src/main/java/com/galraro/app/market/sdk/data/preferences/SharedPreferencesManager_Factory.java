/*
 * Builds a SharedPreferencesManager by constructing it empty and then setting its fields. The
 * SharedPreferences is resolved at once, while the Application is wrapped so that it is fetched
 * only when the manager first asks for it.
 */
package com.galraro.app.market.sdk.data.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SharedPreferencesManager_Factory implements Provider<SharedPreferencesManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    SharedPreferencesManager instance = newInstance();
    // Resolved eagerly, so the SharedPreferences provider runs on every get().
    SharedPreferencesManager_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // DoubleCheck.lazy calls applicationProvider at most once per manager, on the first
    // Lazy.get(), and returns that cached result on later calls.
    SharedPreferencesManager_MembersInjector.injectApplication(instance, DoubleCheck.lazy(applicationProvider));
    return instance;
  }

  public static SharedPreferencesManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    return new SharedPreferencesManager_Factory(sharedPreferencesProvider, applicationProvider);
  }

  public static SharedPreferencesManager newInstance() {
    return new SharedPreferencesManager();
  }
}
