/*
 * Assigns a DataRepository straight into the dataRepository field of a
 * ProductSubscriptionFragment; the value is stored without any check.
 */
package com.galraro.app.market.product;

import com.galraro.sdk.data.DataRepository;

public final class ProductSubscriptionFragment_MembersInjector {
  public static void injectDataRepository(ProductSubscriptionFragment instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
