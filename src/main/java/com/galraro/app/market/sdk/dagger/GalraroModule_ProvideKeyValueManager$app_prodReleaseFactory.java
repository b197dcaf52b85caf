/*
 * Provides a KeyValueManager built by GalraroModule from an MppContext obtained through a separate
 * provider. The factory keeps the module and that provider and resolves the context only when get
 * is called. In the application component both this factory and the context provider are
 * DoubleCheck-cached, so one context feeds one key-value manager.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.network.KeyValueManager;
import com.galraro.sdk.network.auth.MppContext;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GalraroModule_ProvideKeyValueManager$app_prodReleaseFactory implements Provider<KeyValueManager> {
  private final GalraroModule module;

  private final Provider<MppContext> contextProvider;

  public GalraroModule_ProvideKeyValueManager$app_prodReleaseFactory(GalraroModule module,
      Provider<MppContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyValueManager get() {
    // Each call asks the context provider for an MppContext and hands it to the module. With a
    // cached context provider this is the same context every time, and with an uncached one a
    // fresh value may be passed.
    return provideKeyValueManager$app_prodRelease(module, contextProvider.get());
  }

  public static GalraroModule_ProvideKeyValueManager$app_prodReleaseFactory create(
      GalraroModule module, Provider<MppContext> contextProvider) {
    return new GalraroModule_ProvideKeyValueManager$app_prodReleaseFactory(module, contextProvider);
  }

  public static KeyValueManager provideKeyValueManager$app_prodRelease(GalraroModule instance,
      MppContext context) {
    // A null return from the module's key-value method is reported as a NullPointerException here
    // rather than returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyValueManager$app_prodRelease(context));
  }
}
