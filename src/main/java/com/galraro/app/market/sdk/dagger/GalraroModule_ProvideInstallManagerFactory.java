/*
 * Supplies an AppInstallManager by passing three dependencies, each from its own provider, into
 * GalraroModule.provideInstallManager. The constructor only stores the providers, so nothing is
 * resolved until get runs. In the application component the three providers are the cached
 * key-value manager, the uncached server app name and the cached FCM token retriever. This factory
 * is itself wrapped in DoubleCheck.provider there, so the whole chain runs once.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.logic.login.AppInstallManager;
import com.galraro.sdk.logic.notification.FcmTokenRetriever;
import com.galraro.sdk.network.KeyValueManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GalraroModule_ProvideInstallManagerFactory implements Provider<AppInstallManager> {
  private final GalraroModule module;

  private final Provider<KeyValueManager> keyValueManagerProvider;

  private final Provider<String> appNameProvider;

  private final Provider<FcmTokenRetriever> tokenRetrieverProvider;

  public GalraroModule_ProvideInstallManagerFactory(GalraroModule module,
      Provider<KeyValueManager> keyValueManagerProvider, Provider<String> appNameProvider,
      Provider<FcmTokenRetriever> tokenRetrieverProvider) {
    this.module = module;
    this.keyValueManagerProvider = keyValueManagerProvider;
    this.appNameProvider = appNameProvider;
    this.tokenRetrieverProvider = tokenRetrieverProvider;
  }

  @Override
  public AppInstallManager get() {
    // Arguments are evaluated left to right: the key-value manager first, which may build the MPP
    // context, then the app name, then the token retriever. Any exception thrown by one of them
    // stops the later ones from being requested.
    return provideInstallManager(module, keyValueManagerProvider.get(), appNameProvider.get(), tokenRetrieverProvider.get());
  }

  public static GalraroModule_ProvideInstallManagerFactory create(GalraroModule module,
      Provider<KeyValueManager> keyValueManagerProvider, Provider<String> appNameProvider,
      Provider<FcmTokenRetriever> tokenRetrieverProvider) {
    return new GalraroModule_ProvideInstallManagerFactory(module, keyValueManagerProvider, appNameProvider, tokenRetrieverProvider);
  }

  public static AppInstallManager provideInstallManager(GalraroModule instance,
      KeyValueManager keyValueManager, String appName, FcmTokenRetriever tokenRetriever) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // caller always receives a real AppInstallManager.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallManager(keyValueManager, appName, tokenRetriever));
  }
}
