/*
 * Lets a Dagger component obtain the server app name String through the Provider interface,
 * delegating to GalraroModule.
 */
package com.galraro.app.market.sdk.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the server app name from GalraroModule; the module is asked on every get().
 */
public final class GalraroModule_ProvideServerAppNameFactory implements Provider<String> {
  private final GalraroModule module;

  public GalraroModule_ProvideServerAppNameFactory(GalraroModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideServerAppName(module);
  }

  public static GalraroModule_ProvideServerAppNameFactory create(GalraroModule module) {
    return new GalraroModule_ProvideServerAppNameFactory(module);
  }

  public static String provideServerAppName(GalraroModule instance) {
    // A null name from the module fails here with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideServerAppName());
  }
}
