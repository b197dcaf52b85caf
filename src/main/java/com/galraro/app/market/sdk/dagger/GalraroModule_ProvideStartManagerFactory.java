package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.logic.start.StartManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies StartManager from GalraroModule with no other dependencies; each get() calls the module
 * again, so any sharing depends on the module or a scoping wrapper.
 */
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
    // A null StartManager from the module fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideStartManager());
  }
}
