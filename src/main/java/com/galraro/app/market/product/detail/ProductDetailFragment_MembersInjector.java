/*
 * Stores the given CatalogRepo in the catalogRepo field of a ProductDetailFragment instance.
 */
package com.galraro.app.market.product.detail;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class ProductDetailFragment_MembersInjector {
  public static void injectCatalogRepo(ProductDetailFragment instance, CatalogRepo catalogRepo) {
    instance.catalogRepo = catalogRepo;
  }
}
