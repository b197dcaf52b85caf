/*
 * Static setters that write each dependency straight into an ExternalActivity's fields. No
 * providers are held here, so whoever injects must call each setter itself. All dependencies
 * except the data helper arrive wrapped in Lazy, so the activity resolves them on its first get()
 * call rather than at injection time.
 */
package com.galraro.app.market;

import com.squareup.moshi.Moshi;
import com.galraro.app.market.data.MarketDataHelper;
import com.galraro.sdk.data.network.login.AuthManager;
import com.galraro.sdk.util.AnalyticsManager;
import com.galraro.sdk.util.PermissionsManager;

import dagger.Lazy;

public final class ExternalActivity_MembersInjector {
  /**
   * The only dependency passed as a plain value, so it must already be built when this runs.
   */
  public static void injectDataHelper(ExternalActivity instance,
      MarketDataHelper dataHelper) {
    instance.dataHelper = dataHelper;
  }

  public static void injectAuthManager(ExternalActivity instance,
      Lazy<AuthManager> authManager) {
    instance.authManager = authManager;
  }

  public static void injectAnalyticsManager(ExternalActivity instance,
      Lazy<AnalyticsManager> analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectMoshi(ExternalActivity instance,
      Lazy<Moshi> moshi) {
    instance.moshi = moshi;
  }

  public static void injectPermissionsManager(ExternalActivity instance,
      Lazy<PermissionsManager> permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
