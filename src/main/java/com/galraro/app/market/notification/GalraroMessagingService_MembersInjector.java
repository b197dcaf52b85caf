package com.galraro.app.market.notification;

import com.galraro.app.market.sdk.util.AnalyticsManager;
import com.galraro.app.market.util.MarketPreferencesHelper;
import com.galraro.sdk.logic.login.AuthManager;

import dagger.Lazy;

/**
 * Field setters for GalraroMessagingService; only the shared preferences manager is Lazy, while the
 * auth and analytics managers are passed in ready to use.
 */
public abstract class GalraroMessagingService_MembersInjector {
  public static void injectAuthManager(GalraroMessagingService instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAnalyticsManager(GalraroMessagingService instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSharedPrefs(GalraroMessagingService instance,
      Lazy<MarketPreferencesHelper> sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
