/*
 * Fills four fields of a SettingsViewModel: a key-value manager, the Application, an auth manager
 * and an analytics manager. Each static setter assigns exactly one field with the value it is
 * given, null included, and touches nothing else, so the setters can be called in any order and
 * repeated calls simply overwrite.
 */
package com.galraro.app.market.settings;

import android.app.Application;

import com.galraro.app.market.sdk.util.AnalyticsManager;
import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.network.KeyValueManager;

public abstract class SettingsViewModel_MembersInjector {
  public static void injectManager(SettingsViewModel instance, KeyValueManager manager) {
    instance.manager = manager;
  }

  public static void injectApplication(SettingsViewModel instance, Application application) {
    instance.application = application;
  }

  public static void injectAuthManager(SettingsViewModel instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAnalyticsManager(SettingsViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
