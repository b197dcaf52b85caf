/*
 * Stores a lazily resolved Firebase Analytics handle in an AnalyticsManager's analytics field,
 * replacing any earlier value.
 */
package com.galraro.app.market.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;

public abstract class AnalyticsManager_MembersInjector {
  public static void injectAnalytics(AnalyticsManager instance, Lazy<FirebaseAnalytics> analytics) {
    instance.analytics = analytics;
  }
}
