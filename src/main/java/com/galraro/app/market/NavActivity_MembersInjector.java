/*
 * Assigns each NavActivity dependency straight into its matching field, one static method per
 * field, so those fields cannot be private. Each method only stores the reference it is given,
 * with no null check, and a second call replaces the earlier value. None of the methods reads a
 * field set by another, so the order of the calls does not matter to this code.
 */
package com.galraro.app.market;

import com.galraro.app.market.analytics.AnalyticsLifecycleCallbacks;
import com.galraro.app.market.util.MarketPreferencesHelper;
import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.logic.start.StartManager;
import com.galraro.sdk.network.catalog.CatalogRepo;
import com.galraro.sdk.network.market.MarketRepo;
import com.galraro.sdk.network.resolve.ResolveUrlRepo;
import com.galraro.sdk.network.support.SupportRepo;
import com.galraro.sdk.network.user.UserRepo;

import dagger.Lazy;

public abstract class NavActivity_MembersInjector {
  public static void injectAuthManager(NavActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectStartManager(NavActivity instance, StartManager startManager) {
    instance.startManager = startManager;
  }

  public static void injectMarketRepo(NavActivity instance, MarketRepo marketRepo) {
    instance.marketRepo = marketRepo;
  }

  public static void injectUserRepo(NavActivity instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectCatalogRepo(NavActivity instance, CatalogRepo catalogRepo) {
    instance.catalogRepo = catalogRepo;
  }

  public static void injectSupportRepo(NavActivity instance, SupportRepo supportRepo) {
    instance.supportRepo = supportRepo;
  }

  public static void injectResolveUrlRepo(NavActivity instance, ResolveUrlRepo resolveUrlRepo) {
    instance.resolveUrlRepo = resolveUrlRepo;
  }

  /**
   * The analytics manager is passed as a raw dagger.Lazy, so the activity keeps the wrapper and
   * gets the real object only when it calls get, not when this method stores it.
   */
  public static void injectAnalyticsManager(NavActivity instance, Lazy analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferencesManager(NavActivity instance,
      MarketPreferencesHelper preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAnalyticsCallbacks(NavActivity instance,
      AnalyticsLifecycleCallbacks analyticsCallbacks) {
    instance.analyticsCallbacks = analyticsCallbacks;
  }
}
