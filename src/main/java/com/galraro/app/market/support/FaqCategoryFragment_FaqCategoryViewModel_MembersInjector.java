/*
 * Fills FaqCategoryFragment.FaqCategoryViewModel's supportRepo, authManager and analyticsManager
 * fields with one static setter each. All three values are assigned directly, not wrapped in Lazy.
 * The analytics type is the market.analytics AnalyticsManager, not the sdk.util one.
 */
package com.galraro.app.market.support;

import com.galraro.app.market.analytics.AnalyticsManager;
import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.network.support.SupportRepo;

public abstract class FaqCategoryFragment_FaqCategoryViewModel_MembersInjector {
  public static void injectSupportRepo(FaqCategoryFragment.FaqCategoryViewModel instance,
      SupportRepo supportRepo) {
    instance.supportRepo = supportRepo;
  }

  public static void injectAuthManager(FaqCategoryFragment.FaqCategoryViewModel instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAnalyticsManager(FaqCategoryFragment.FaqCategoryViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
