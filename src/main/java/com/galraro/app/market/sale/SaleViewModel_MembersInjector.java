/*
 * Stores the given sale repository in a SaleViewModel's repo field.
 */
package com.galraro.app.market.sale;

import com.galraro.sdk.network.sale.SaleRepo;

public abstract class SaleViewModel_MembersInjector {
  public static void injectRepo(SaleViewModel instance, SaleRepo repo) {
    instance.repo = repo;
  }
}
