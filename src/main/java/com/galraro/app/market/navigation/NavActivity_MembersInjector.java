/*
 * Fills each injected field of a NavActivity with a static setter that assigns one field and
 * returns nothing. Eight dependencies arrive as ready instances: the auth and start managers, the
 * market, user, catalog, support and URL-resolving repositories, and the preferences helper. The
 * analytics and permissions managers arrive as Lazy wrappers. Because each setter writes a
 * different field, an injector may call them in any order. None checks its argument, so a null
 * passed in is stored as is, and a repeat call replaces the earlier value.
 */
package com.galraro.app.market.navigation;

import com.galraro.app.market.analytics.AnalyticsManager;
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
   * The Lazy wrapper lets the activity put off obtaining the analytics manager until its first
   * call to get.
   */
  public static void injectAnalyticsManager(NavActivity instance,
      Lazy<AnalyticsManager> analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The Lazy here has no type argument, so what the activity later gets from it is whatever object
   * the caller's Lazy yields.
   */
  public static void injectPermissionsManager(NavActivity instance,
      Lazy permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectPreferencesManager(NavActivity instance,
      MarketPreferencesHelper preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
