/*
 * Assigns SearchViewModel's repo field directly, so that field must stay non-private.
 */
package com.galraro.app.market.search;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SearchViewModel_MembersInjector {
  public static void injectRepo(SearchViewModel instance, CatalogRepo repo) {
    instance.repo = repo;
  }
}
