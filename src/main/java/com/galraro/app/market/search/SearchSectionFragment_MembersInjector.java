/*
 * Sets SearchSectionFragment's dataRepo field to the given CatalogRepo by plain assignment, with
 * no null check.
 */
package com.galraro.app.market.search;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SearchSectionFragment_MembersInjector {
  public static void injectDataRepo(SearchSectionFragment instance, CatalogRepo dataRepo) {
    instance.dataRepo = dataRepo;
  }
}
