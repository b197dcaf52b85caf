/*
 * Adapts GalraroModule's Google-manager method into a Provider that first obtains the Application
 * from a second provider. Both providers are captured at construction, and create is just a static
 * shortcut for the constructor. Nothing is cached in this class, so each get yields whatever the
 * module returns for that call.
 */
package com.galraro.app.market.sdk.dagger;

import android.app.Application;

import com.galraro.app.market.sdk.data.network.login.GoogleManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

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
    // The Application is fetched from its provider on every get, before the module is called. If
    // that provider returns a new or different value, the module receives it each time.
    return provideGoogleManager(module, applicationProvider.get());
  }

  public static GalraroModule_ProvideGoogleManagerFactory create(GalraroModule module,
      Provider<Application> applicationProvider) {
    return new GalraroModule_ProvideGoogleManagerFactory(module, applicationProvider);
  }

  public static GoogleManager provideGoogleManager(GalraroModule instance, Application application) {
    // A null GoogleManager from the module is turned into an immediate NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleManager(application));
  }
}
