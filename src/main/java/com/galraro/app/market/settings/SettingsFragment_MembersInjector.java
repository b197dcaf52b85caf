/*
 * Sets a SettingsFragment's authManager, analyticsManager and keyValueManager fields, each through
 * its own static method. The AnalyticsManager here is the one in the market.analytics package. It
 * is a different type from the sdk.util class that the sell and user fragments receive.
 */
package com.galraro.app.market.settings;

import com.galraro.app.market.analytics.AnalyticsManager;
import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.network.KeyValueManager;

public abstract class SettingsFragment_MembersInjector {
  public static void injectAuthManager(SettingsFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAnalyticsManager(SettingsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectKeyValueManager(SettingsFragment instance,
      KeyValueManager keyValueManager) {
    instance.keyValueManager = keyValueManager;
  }
}
