/*
 * Sets WebSocialLoginActivity's preferencesManager and analytics fields by direct assignment. Each
 * method sets one field, so both must be called to inject an instance fully, and both fields must
 * stay non-private.
 */
package com.galraro.app.market.sdk.data.network.login;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galraro.app.market.sdk.data.preferences.SharedPreferencesManager;

public abstract class WebSocialLoginActivity_MembersInjector {
  public static void injectPreferencesManager(WebSocialLoginActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAnalytics(WebSocialLoginActivity instance,
      FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
