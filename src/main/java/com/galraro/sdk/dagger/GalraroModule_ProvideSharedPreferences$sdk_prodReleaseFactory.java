/*
 * Wraps GalraroModule's SharedPreferences method as a Provider: get takes the Application from
 * applicationProvider and asks the module for the preferences object.
 * SharedPreferencesManager_Factory takes a Provider<SharedPreferences>, which is the type this
 * class yields.
 */
package com.galraro.sdk.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalraroModule_ProvideSharedPreferences$sdk_prodReleaseFactory implements Provider<SharedPreferences> {
  private final GalraroModule module;

  private final Provider<Application> applicationProvider;

  public GalraroModule_ProvideSharedPreferences$sdk_prodReleaseFactory(GalraroModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched on every call, so a provider that cannot yet supply one makes
    // this get fail as well.
    return provideSharedPreferences$sdk_prodRelease(module, applicationProvider.get());
  }

  public static GalraroModule_ProvideSharedPreferences$sdk_prodReleaseFactory create(
      GalraroModule module, Provider<Application> applicationProvider) {
    return new GalraroModule_ProvideSharedPreferences$sdk_prodReleaseFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences$sdk_prodRelease(GalraroModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences$sdk_prodRelease(application));
  }
}
