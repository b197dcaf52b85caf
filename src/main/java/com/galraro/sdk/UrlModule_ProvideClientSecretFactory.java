/*
 * Supplies UrlModule's client secret string through Provider<String>, asking the module on each
 * get() because this factory keeps no cached value.
 */
package com.galraro.sdk;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrlModule_ProvideClientSecretFactory implements Provider<String> {
  private final UrlModule module;

  public UrlModule_ProvideClientSecretFactory(UrlModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideClientSecret(module);
  }

  public static UrlModule_ProvideClientSecretFactory create(UrlModule module) {
    return new UrlModule_ProvideClientSecretFactory(module);
  }

  public static String provideClientSecret(UrlModule instance) {
    // Throws NullPointerException if the module returns null, so consumers never see a null
    // secret.
    return Preconditions.checkNotNullFromProvides(instance.provideClientSecret());
  }
}
