/*
 * Builds a fresh SharedPreferencesManager on every get: newInstance creates it, then the members
 * injector sets its SharedPreferences at once and its Application as a Lazy. The static
 * newInstance returns a bare, uninjected manager.
 */
package com.galraro.sdk.data.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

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
    // The SharedPreferences provider is called now, so any failure there happens inside get.
    SharedPreferencesManager_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // DoubleCheck.lazy defers applicationProvider.get until the manager first calls Lazy.get, then
    // caches that value; each get builds a new Lazy, so managers do not share it.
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
