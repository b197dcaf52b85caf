/*
 * Gives a TradeinViewModel its trade-in and catalog repositories through two static setters; each
 * assigns one field with the value passed, so either may run first.
 */
package com.galraro.app.market.sell.tradein;

import com.galraro.sdk.network.catalog.CatalogRepo;
import com.galraro.sdk.network.tradein.TradeinRepo;

public abstract class TradeinViewModel_MembersInjector {
  public static void injectRepo(TradeinViewModel instance, TradeinRepo repo) {
    instance.repo = repo;
  }

  public static void injectCatalogRepo(TradeinViewModel instance, CatalogRepo catalogRepo) {
    instance.catalogRepo = catalogRepo;
  }
}
