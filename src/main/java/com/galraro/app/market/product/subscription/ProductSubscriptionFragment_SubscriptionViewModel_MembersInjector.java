/*
 * Assigns the given CatalogRepo to the catalogRepo field of a
 * ProductSubscriptionFragment.SubscriptionViewModel instance by a direct field write.
 */
package com.galraro.app.market.product.subscription;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class ProductSubscriptionFragment_SubscriptionViewModel_MembersInjector {
  public static void injectCatalogRepo(ProductSubscriptionFragment.SubscriptionViewModel instance,
      CatalogRepo catalogRepo) {
    instance.catalogRepo = catalogRepo;
  }
}
