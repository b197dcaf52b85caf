/*
 * Exposes GalraroModule's FcmTokenRetriever method as a Dagger Provider, with get() and the static
 * provideTokenRetriever() both routed to the module.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.logic.notification.FcmTokenRetriever;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies FcmTokenRetriever from GalraroModule, which takes no inputs; each get() calls the module
 * again.
 */
public final class GalraroModule_ProvideTokenRetrieverFactory implements Provider<FcmTokenRetriever> {
  private final GalraroModule module;

  public GalraroModule_ProvideTokenRetrieverFactory(GalraroModule module) {
    this.module = module;
  }

  @Override
  public FcmTokenRetriever get() {
    return provideTokenRetriever(module);
  }

  public static GalraroModule_ProvideTokenRetrieverFactory create(GalraroModule module) {
    return new GalraroModule_ProvideTokenRetrieverFactory(module);
  }

  public static FcmTokenRetriever provideTokenRetriever(GalraroModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers of get() receive a non-null retriever.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenRetriever());
  }
}
