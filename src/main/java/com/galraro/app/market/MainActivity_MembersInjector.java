/*
 * Fills a MainActivity's three dependency fields from providers captured at construction.
 * injectMembers calls get() on each provider and passes the result to the matching static setter,
 * in a fixed order: data helper, then preferences helper, then auth manager. The static setters
 * can also be called on their own to assign one field without going through the providers.
 */
package com.galraro.app.market;

import com.galraro.app.market.data.MarketDataHelper;
import com.galraro.app.market.util.MarketPreferencesHelper;
import com.galraro.sdk.data.network.login.AuthManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MarketDataHelper> dataHelperProvider;

  private final Provider<MarketPreferencesHelper> preferencesManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  public MainActivity_MembersInjector(Provider<MarketDataHelper> dataHelperProvider,
      Provider<MarketPreferencesHelper> preferencesManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    this.dataHelperProvider = dataHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Each provider's get() runs once per injection. Whether it returns a new or a shared object
   * depends on how that dependency is bound.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectDataHelper(instance, dataHelperProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectDataHelper(MainActivity instance, MarketDataHelper dataHelper) {
    instance.dataHelper = dataHelper;
  }

  public static void injectPreferencesManager(MainActivity instance,
      MarketPreferencesHelper preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAuthManager(MainActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
