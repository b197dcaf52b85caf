/*
 * Stores the given CatalogRepo in the catalogRepo field of a SimpleGalleryFragment instance.
 */
package com.galraro.app.market.product.detail;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SimpleGalleryFragment_MembersInjector {
  public static void injectCatalogRepo(SimpleGalleryFragment instance, CatalogRepo catalogRepo) {
    instance.catalogRepo = catalogRepo;
  }
}
