/*
 * Turns GalraroModule.provideMppContext into a Provider, building an MppContext from the
 * Application each time get is called. Its output type is the input that the AuthManager and
 * KeyValueManager factories take through their Provider<MppContext> fields.
 */
package com.galraro.sdk.dagger;

import android.app.Application;

import com.galraro.sdk.network.auth.MppContext;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalraroModule_ProvideMppContextFactory implements Provider<MppContext> {
  private final GalraroModule module;

  private final Provider<Application> applicationProvider;

  public GalraroModule_ProvideMppContextFactory(GalraroModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MppContext get() {
    return provideMppContext(module, applicationProvider.get());
  }

  public static GalraroModule_ProvideMppContextFactory create(GalraroModule module,
      Provider<Application> applicationProvider) {
    return new GalraroModule_ProvideMppContextFactory(module, applicationProvider);
  }

  public static MppContext provideMppContext(GalraroModule instance, Application application) {
    // Fails with a NullPointerException if the module yields null, so a consumer never receives a
    // null MppContext from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideMppContext(application));
  }
}
