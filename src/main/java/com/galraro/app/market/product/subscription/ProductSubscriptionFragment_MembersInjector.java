/*
 * Stores the given CatalogRepo in the repo field of a ProductSubscriptionFragment instance.
 */
package com.galraro.app.market.product.subscription;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class ProductSubscriptionFragment_MembersInjector {
  public static void injectRepo(ProductSubscriptionFragment instance, CatalogRepo repo) {
    instance.repo = repo;
  }
}
