/*
 * Hands the module's Application to dependency-injection code through the Provider interface. Each
 * instance wraps one module and delegates get() to the static provideApplication, which callers
 * can also use without an instance. Every call asks the module again; nothing is stored between
 * calls.
 */
package com.galraro.app.market.sdk.dagger;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the Application the module was built with.
 */
public final class GalraroModule_ProvideApplicationFactory implements Provider<Application> {
  private final GalraroModule module;

  public GalraroModule_ProvideApplicationFactory(GalraroModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static GalraroModule_ProvideApplicationFactory create(GalraroModule module) {
    return new GalraroModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(GalraroModule instance) {
    // A null returned by the module fails here at once instead of being handed to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
