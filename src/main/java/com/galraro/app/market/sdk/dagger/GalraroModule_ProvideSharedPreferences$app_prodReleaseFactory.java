/*
 * Bridges GalraroModule's SharedPreferences method to Dagger's Provider interface. get() pulls the
 * Application from its provider and passes it to the module, and the static helpers let callers
 * create the factory or run the module method directly.
 */
package com.galraro.app.market.sdk.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the SharedPreferences built by GalraroModule; the $app_prodRelease suffix is part of the
 * member's name and must match the module method exactly.
 */
public final class GalraroModule_ProvideSharedPreferences$app_prodReleaseFactory implements Provider<SharedPreferences> {
  private final GalraroModule module;

  private final Provider<Application> applicationProvider;

  public GalraroModule_ProvideSharedPreferences$app_prodReleaseFactory(GalraroModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences$app_prodRelease(module, applicationProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point for the component's wiring code.
   */
  public static GalraroModule_ProvideSharedPreferences$app_prodReleaseFactory create(
      GalraroModule module, Provider<Application> applicationProvider) {
    return new GalraroModule_ProvideSharedPreferences$app_prodReleaseFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences$app_prodRelease(GalraroModule instance,
      Application application) {
    // A null result from the module raises a NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences$app_prodRelease(application));
  }
}
