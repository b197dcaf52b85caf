/*
 * Builds PromptForReviews objects from a MarketPreferencesHelper and the sdk.util
 * AnalyticsManager. The factory keeps one Provider for each dependency. Each get() pulls a value
 * from both providers and hands them to newInstance, which other code can also call directly with
 * arguments it already has.
 */
package com.galraro.app.market.support.feedback;

import com.galraro.app.market.sdk.util.AnalyticsManager;
import com.galraro.app.market.util.MarketPreferencesHelper;

import dagger.internal.Provider;

public final class PromptForReviews_Factory implements Provider<PromptForReviews> {
  private final Provider<MarketPreferencesHelper> sharedPreferencesProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public PromptForReviews_Factory(
      Provider<MarketPreferencesHelper> sharedPreferencesProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PromptForReviews get() {
    // The arguments are requested in constructor order, preferences first then analytics. Whether
    // two calls share the same objects depends only on how those providers are scoped.
    return newInstance(sharedPreferencesProvider.get(), analyticsProvider.get());
  }

  public static PromptForReviews_Factory create(
      Provider<MarketPreferencesHelper> sharedPreferencesProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new PromptForReviews_Factory(sharedPreferencesProvider, analyticsProvider);
  }

  public static PromptForReviews newInstance(MarketPreferencesHelper sharedPreferences,
      AnalyticsManager analytics) {
    return new PromptForReviews(sharedPreferences, analytics);
  }
}
