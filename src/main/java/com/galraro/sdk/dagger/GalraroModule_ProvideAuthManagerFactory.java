/*
 * Adapts GalraroModule.provideAuthManager to the Provider interface: get pulls an MppContext from
 * the stored provider, hands it to the module and returns the result after a null check. The
 * static create and provideAuthManager methods let a caller build the factory, or call the module
 * directly with an MppContext it already holds.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.network.auth.MppContext;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that hands out AuthManager instances built by GalraroModule.
 */
public final class GalraroModule_ProvideAuthManagerFactory implements Provider<AuthManager> {
  private final GalraroModule module;

  private final Provider<MppContext> mppContextProvider;

  public GalraroModule_ProvideAuthManagerFactory(GalraroModule module,
      Provider<MppContext> mppContextProvider) {
    this.module = module;
    this.mppContextProvider = mppContextProvider;
  }

  @Override
  public AuthManager get() {
    // Nothing is kept between calls, so each get asks both the provider and the module again.
    return provideAuthManager(module, mppContextProvider.get());
  }

  public static GalraroModule_ProvideAuthManagerFactory create(GalraroModule module,
      Provider<MppContext> mppContextProvider) {
    return new GalraroModule_ProvideAuthManagerFactory(module, mppContextProvider);
  }

  public static AuthManager provideAuthManager(GalraroModule instance, MppContext mppContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthManager(mppContext));
  }
}
