/*
 * Stores the given CatalogRepo in the catalogRepo field of a FilterFragment instance.
 */
package com.galraro.app.market.listing.filter;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class FilterFragment_MembersInjector {
  public static void injectCatalogRepo(FilterFragment instance, CatalogRepo catalogRepo) {
    instance.catalogRepo = catalogRepo;
  }
}
