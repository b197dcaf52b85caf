/*
 * Provides StartManager straight from GalraroModule with no other dependency, so only the module
 * is stored and create takes nothing else.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.logic.start.StartManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalraroModule_ProvideStartManagerFactory implements Provider<StartManager> {
  private final GalraroModule module;

  public GalraroModule_ProvideStartManagerFactory(GalraroModule module) {
    this.module = module;
  }

  @Override
  public StartManager get() {
    return provideStartManager(module);
  }

  public static GalraroModule_ProvideStartManagerFactory create(GalraroModule module) {
    return new GalraroModule_ProvideStartManagerFactory(module);
  }

  public static StartManager provideStartManager(GalraroModule instance) {
    // A null StartManager from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideStartManager());
  }
}
