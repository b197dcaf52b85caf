/*
 * Writes the given CatalogRepo straight into SearchFragment.SearchViewModel's repo field, so that
 * field cannot be private.
 */
package com.galraro.app.market.search;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SearchFragment_SearchViewModel_MembersInjector {
  public static void injectRepo(SearchFragment.SearchViewModel instance, CatalogRepo repo) {
    instance.repo = repo;
  }
}
