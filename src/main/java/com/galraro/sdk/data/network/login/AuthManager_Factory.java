/*
 * Assembles AuthManager objects. The preferences manager is passed to the constructor, and the
 * other five dependencies are injected into fields afterwards. Each of those five is wrapped as a
 * Lazy, so it is only created when AuthManager first asks for it. The factory only stores the
 * providers, and every get() call yields a new AuthManager with new Lazy wrappers.
 */
package com.galraro.sdk.data.network.login;

import com.galraro.sdk.XdaManager;
import com.galraro.sdk.YahooManager;
import com.galraro.sdk.data.DataRepository;
import com.galraro.sdk.data.preferences.SharedPreferencesManager;
import com.galraro.sdk.util.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<GoogleManager> googleManagerProvider;

  private final Provider<XdaManager> xdaManagerProvider;

  private final Provider<YahooManager> yahooManagerProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AuthManager_Factory(Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<GoogleManager> googleManagerProvider, Provider<XdaManager> xdaManagerProvider,
      Provider<YahooManager> yahooManagerProvider, Provider<DataRepository> dataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.googleManagerProvider = googleManagerProvider;
    this.xdaManagerProvider = xdaManagerProvider;
    this.yahooManagerProvider = yahooManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AuthManager get() {
    // The preferences manager is resolved at once because the constructor requires it, so it is
    // created even if nothing else is used.
    AuthManager instance = newInstance(preferencesManagerProvider.get());
    // DoubleCheck.lazy defers the provider call until the first Lazy.get(), then caches that value
    // for this AuthManager. A GoogleManager is therefore not built at login setup unless it is
    // actually needed.
    AuthManager_MembersInjector.injectGoogleManager(instance, DoubleCheck.lazy(googleManagerProvider));
    AuthManager_MembersInjector.injectXdaManager(instance, DoubleCheck.lazy(xdaManagerProvider));
    AuthManager_MembersInjector.injectYahooManager(instance, DoubleCheck.lazy(yahooManagerProvider));
    AuthManager_MembersInjector.injectDataRepository(instance, DoubleCheck.lazy(dataRepositoryProvider));
    AuthManager_MembersInjector.injectAnalyticsManager(instance, DoubleCheck.lazy(analyticsManagerProvider));
    return instance;
  }

  /**
   * Only wraps the given providers; nothing is resolved until get() is called.
   */
  public static AuthManager_Factory create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<GoogleManager> googleManagerProvider, Provider<XdaManager> xdaManagerProvider,
      Provider<YahooManager> yahooManagerProvider, Provider<DataRepository> dataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AuthManager_Factory(preferencesManagerProvider, googleManagerProvider, xdaManagerProvider, yahooManagerProvider, dataRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Sets only the constructor argument, so the five Lazy fields stay unset unless the injector
   * methods are called afterwards.
   */
  public static AuthManager newInstance(SharedPreferencesManager preferencesManager) {
    return new AuthManager(preferencesManager);
  }
}
