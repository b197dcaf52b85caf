/*
 * Gives TradeinFragment its two repositories, a TradeinRepo in repo and a CatalogRepo in
 * productRepo, through separate setters that may run in either order because neither reads the
 * other.
 */
package com.galraro.app.market.sell.tradein;

import com.galraro.sdk.network.catalog.CatalogRepo;
import com.galraro.sdk.network.tradein.TradeinRepo;

public abstract class TradeinFragment_MembersInjector {
  public static void injectRepo(TradeinFragment instance, TradeinRepo repo) {
    instance.repo = repo;
  }

  public static void injectProductRepo(TradeinFragment instance, CatalogRepo productRepo) {
    instance.productRepo = productRepo;
  }
}
