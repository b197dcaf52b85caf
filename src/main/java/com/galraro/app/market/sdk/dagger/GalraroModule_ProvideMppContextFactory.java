/*
 * Adapts GalraroModule's MppContext method to Dagger's Provider interface, so a component gets an
 * MppContext by calling get(). The static create() and provideMppContext() let wiring code build
 * the factory or run the module method without holding a factory.
 */
package com.galraro.app.market.sdk.dagger;

import android.app.Application;

import com.galraro.sdk.network.auth.MppContext;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the MppContext built by GalraroModule from the Application; nothing is cached here, so
 * each get() asks the module again.
 */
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
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMppContext(application));
  }
}
