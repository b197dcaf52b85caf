/*
 * Stores the given SaleRepo in the repo field of a SaleFragment.SaleViewModel instance.
 */
package com.galraro.app.market.sale;

import com.galraro.sdk.network.sale.SaleRepo;

public abstract class SaleFragment_SaleViewModel_MembersInjector {
  public static void injectRepo(SaleFragment.SaleViewModel instance, SaleRepo repo) {
    instance.repo = repo;
  }
}
