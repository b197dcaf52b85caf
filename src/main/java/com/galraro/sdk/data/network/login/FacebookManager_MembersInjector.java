/*
 * Static setters that assign a DataRepository and a FirebaseAnalytics into a FacebookManager's
 * fields; FacebookManager_Factory calls both right after it constructs the manager.
 */
package com.galraro.sdk.data.network.login;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galraro.sdk.data.DataRepository;


public final class FacebookManager_MembersInjector {
  public static void injectDataHelper(FacebookManager instance, DataRepository dataHelper) {
    instance.dataHelper = dataHelper;
  }

  public static void injectAnalytics(FacebookManager instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
