/*
 * Writes an ESN repository and an analytics manager into an EsnViewModel. The two setters touch
 * separate fields, so they can run in either order, and neither checks its argument.
 */
package com.galraro.app.market.esn;

import com.galraro.app.market.analytics.AnalyticsManager;
import com.galraro.app.market.sdk.data.repository.EsnRepository;

public abstract class EsnViewModel_MembersInjector {
  public static void injectRepo(EsnViewModel instance, EsnRepository repo) {
    instance.repo = repo;
  }

  public static void injectAnalyticsManager(EsnViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
