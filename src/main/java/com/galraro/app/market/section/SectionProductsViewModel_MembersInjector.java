/*
 * Writes the given CatalogRepo straight into a SectionProductsViewModel's repo field, with no null
 * check.
 */
package com.galraro.app.market.section;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SectionProductsViewModel_MembersInjector {
  public static void injectRepo(SectionProductsViewModel instance, CatalogRepo repo) {
    instance.repo = repo;
  }
}
