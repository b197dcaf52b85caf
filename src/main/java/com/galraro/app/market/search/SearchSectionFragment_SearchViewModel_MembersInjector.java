/*
 * Stores a CatalogRepo in SearchSectionFragment.SearchViewModel's catalogRepo field by direct
 * assignment. A null argument is stored as it is.
 */
package com.galraro.app.market.search;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SearchSectionFragment_SearchViewModel_MembersInjector {
  public static void injectCatalogRepo(SearchSectionFragment.SearchViewModel instance,
      CatalogRepo catalogRepo) {
    instance.catalogRepo = catalogRepo;
  }
}
