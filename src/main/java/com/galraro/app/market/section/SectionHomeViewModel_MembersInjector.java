/*
 * Stores the given CatalogRepo into a SectionHomeViewModel's repo field, replacing any earlier
 * value.
 */
package com.galraro.app.market.section;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SectionHomeViewModel_MembersInjector {
  public static void injectRepo(SectionHomeViewModel instance, CatalogRepo repo) {
    instance.repo = repo;
  }
}
