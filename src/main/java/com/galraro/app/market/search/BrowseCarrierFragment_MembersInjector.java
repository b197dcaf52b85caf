/*
 * Stores the CatalogRepo in BrowseCarrierFragment's repo field by direct assignment, without
 * checks.
 */
package com.galraro.app.market.search;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class BrowseCarrierFragment_MembersInjector {
  public static void injectRepo(BrowseCarrierFragment instance, CatalogRepo repo) {
    instance.repo = repo;
  }
}
