/*
 * Assigns SearchSectionViewModel's catalogRepo field directly, so that field must stay
 * non-private.
 */
package com.galraro.app.market.search;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SearchSectionViewModel_MembersInjector {
  public static void injectCatalogRepo(SearchSectionViewModel instance, CatalogRepo catalogRepo) {
    instance.catalogRepo = catalogRepo;
  }
}
