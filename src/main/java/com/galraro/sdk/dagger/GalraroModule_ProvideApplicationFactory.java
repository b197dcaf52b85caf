/*
 * Exposes GalraroModule's Application through Provider<Application>. The component leaves it
 * uncached, so each get() calls the module again.
 */
package com.galraro.sdk.dagger;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    // A null Application fails here. Because the component reads this provider during
    // construction, a module that returns null makes build() fail.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
