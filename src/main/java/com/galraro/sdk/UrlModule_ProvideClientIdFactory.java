/*
 * Supplies UrlModule's client id string through Provider<String>. Nothing is cached here, so each
 * get() calls the module anew.
 */
package com.galraro.sdk;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrlModule_ProvideClientIdFactory implements Provider<String> {
  private final UrlModule module;

  public UrlModule_ProvideClientIdFactory(UrlModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideClientId(module);
  }

  public static UrlModule_ProvideClientIdFactory create(UrlModule module) {
    return new UrlModule_ProvideClientIdFactory(module);
  }

  public static String provideClientId(UrlModule instance) {
    // A null id from the module fails here with NullPointerException rather than reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideClientId());
  }
}
