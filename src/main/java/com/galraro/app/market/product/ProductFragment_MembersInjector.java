/*
 * Stores the given CatalogRepo in the catalogRepo field of a ProductFragment instance.
 */
package com.galraro.app.market.product;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class ProductFragment_MembersInjector {
  public static void injectCatalogRepo(ProductFragment instance, CatalogRepo catalogRepo) {
    instance.catalogRepo = catalogRepo;
  }
}
