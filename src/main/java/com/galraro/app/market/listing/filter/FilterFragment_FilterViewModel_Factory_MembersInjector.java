/*
 * Puts a MarketDataHelper into the dataHelper field of a FilterFragment.FilterViewModel.Factory by
 * direct assignment, so that field cannot be private.
 */
package com.galraro.app.market.listing.filter;

import com.galraro.app.market.data.MarketDataHelper;

public final class FilterFragment_FilterViewModel_Factory_MembersInjector {
  public static void injectDataHelper(FilterFragment.FilterViewModel.Factory instance,
      MarketDataHelper dataHelper) {
    instance.dataHelper = dataHelper;
  }
}
