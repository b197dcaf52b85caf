/*
 * Assigns a catalog repository to a SubscriptionViewModel's catalogRepo field. The argument is
 * stored without a null check.
 */
package com.galraro.app.market.product.subscription;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SubscriptionViewModel_MembersInjector {
  public static void injectCatalogRepo(SubscriptionViewModel instance, CatalogRepo catalogRepo) {
    instance.catalogRepo = catalogRepo;
  }
}
