/*
 * Supplies KeyValueManager instances by passing an MppContext from contextProvider to the module
 * method of the same name; create builds the factory, and the static provide method lets a caller
 * skip the factory when it already has an MppContext.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.network.KeyValueManager;
import com.galraro.sdk.network.auth.MppContext;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalraroModule_ProvideKeyValueManager$sdk_prodReleaseFactory implements Provider<KeyValueManager> {
  private final GalraroModule module;

  private final Provider<MppContext> contextProvider;

  public GalraroModule_ProvideKeyValueManager$sdk_prodReleaseFactory(GalraroModule module,
      Provider<MppContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyValueManager get() {
    return provideKeyValueManager$sdk_prodRelease(module, contextProvider.get());
  }

  public static GalraroModule_ProvideKeyValueManager$sdk_prodReleaseFactory create(
      GalraroModule module, Provider<MppContext> contextProvider) {
    return new GalraroModule_ProvideKeyValueManager$sdk_prodReleaseFactory(module, contextProvider);
  }

  public static KeyValueManager provideKeyValueManager$sdk_prodRelease(GalraroModule instance,
      MppContext context) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyValueManager$sdk_prodRelease(context));
  }
}
