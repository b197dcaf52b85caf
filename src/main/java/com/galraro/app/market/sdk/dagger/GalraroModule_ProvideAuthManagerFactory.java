/*
 * Dagger provider for AuthManager: get() resolves the MppContext and AppInstallManager providers,
 * then passes both to GalraroModule.provideAuthManager through the static helper, which rejects a
 * null result. The static create and provideAuthManager entry points let a component build this
 * factory or call the module without holding an instance.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.logic.login.AppInstallManager;
import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.network.auth.MppContext;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an AuthManager from the MPP context and the install manager; both are pulled from their
 * providers on each get(), so caching depends on how those providers are wrapped.
 */
public final class GalraroModule_ProvideAuthManagerFactory implements Provider<AuthManager> {
  private final GalraroModule module;

  private final Provider<MppContext> mppContextProvider;

  private final Provider<AppInstallManager> installManagerProvider;

  public GalraroModule_ProvideAuthManagerFactory(GalraroModule module,
      Provider<MppContext> mppContextProvider, Provider<AppInstallManager> installManagerProvider) {
    this.module = module;
    this.mppContextProvider = mppContextProvider;
    this.installManagerProvider = installManagerProvider;
  }

  @Override
  public AuthManager get() {
    // The MPP context is fetched before the install manager, matching the module method's
    // parameter order.
    return provideAuthManager(module, mppContextProvider.get(), installManagerProvider.get());
  }

  public static GalraroModule_ProvideAuthManagerFactory create(GalraroModule module,
      Provider<MppContext> mppContextProvider, Provider<AppInstallManager> installManagerProvider) {
    return new GalraroModule_ProvideAuthManagerFactory(module, mppContextProvider, installManagerProvider);
  }

  public static AuthManager provideAuthManager(GalraroModule instance, MppContext mppContext,
      AppInstallManager installManager) {
    // A null from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthManager(mppContext, installManager));
  }
}
