/*
 * Adapts GalraroModule.provideGoogleManager to the Provider interface, feeding it the Application
 * from the stored provider on every get; no instance is cached here.
 */
package com.galraro.sdk.dagger;

import android.app.Application;

import com.galraro.app.market.sdk.data.network.login.GoogleManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalraroModule_ProvideGoogleManagerFactory implements Provider<GoogleManager> {
  private final GalraroModule module;

  private final Provider<Application> applicationProvider;

  public GalraroModule_ProvideGoogleManagerFactory(GalraroModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleManager get() {
    return provideGoogleManager(module, applicationProvider.get());
  }

  public static GalraroModule_ProvideGoogleManagerFactory create(GalraroModule module,
      Provider<Application> applicationProvider) {
    return new GalraroModule_ProvideGoogleManagerFactory(module, applicationProvider);
  }

  public static GoogleManager provideGoogleManager(GalraroModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so both
    // get and this static path either yield a GoogleManager or fail at once.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleManager(application));
  }
}
