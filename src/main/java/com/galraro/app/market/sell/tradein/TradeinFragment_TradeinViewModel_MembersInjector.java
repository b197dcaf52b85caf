/*
 * Injects TradeinFragment.TradeinViewModel with a TradeinRepo in its repo field and a CatalogRepo
 * in catalogRepo, one static setter per field.
 */
package com.galraro.app.market.sell.tradein;

import com.galraro.sdk.network.catalog.CatalogRepo;
import com.galraro.sdk.network.tradein.TradeinRepo;

public abstract class TradeinFragment_TradeinViewModel_MembersInjector {
  public static void injectRepo(TradeinFragment.TradeinViewModel instance, TradeinRepo repo) {
    instance.repo = repo;
  }

  public static void injectCatalogRepo(TradeinFragment.TradeinViewModel instance,
      CatalogRepo catalogRepo) {
    instance.catalogRepo = catalogRepo;
  }
}
