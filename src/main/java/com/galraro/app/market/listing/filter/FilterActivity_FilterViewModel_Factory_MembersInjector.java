/*
 * Injects a MarketDataHelper into the filter view model's Factory by assigning its dataHelper
 * field directly, so that field must stay visible to this package. Each injectMembers call asks
 * the provider for the value again.
 */
package com.galraro.app.market.listing.filter;

import com.galraro.app.market.data.MarketDataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_FilterViewModel_Factory_MembersInjector implements MembersInjector<FilterActivity.FilterViewModel.Factory> {
  private final Provider<MarketDataHelper> dataHelperProvider;

  public FilterActivity_FilterViewModel_Factory_MembersInjector(Provider<MarketDataHelper> dataHelperProvider) {
    this.dataHelperProvider = dataHelperProvider;
  }

  @Override
  public void injectMembers(FilterActivity.FilterViewModel.Factory instance) {
    injectDataHelper(instance, dataHelperProvider.get());
  }

  public static void injectDataHelper(FilterActivity.FilterViewModel.Factory instance,
      MarketDataHelper dataHelper) {
    instance.dataHelper = dataHelper;
  }
}
