/*
 * Assigns the data repository and FirebaseAnalytics instance into GoogleManager fields after its
 * constructor has run.
 */
package com.galraro.sdk.data.network.login;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galraro.sdk.data.DataRepository;

public final class GoogleManager_MembersInjector {
  public static void injectDataHelper(GoogleManager instance, DataRepository dataHelper) {
    instance.dataHelper = dataHelper;
  }

  public static void injectAnalytics(GoogleManager instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
