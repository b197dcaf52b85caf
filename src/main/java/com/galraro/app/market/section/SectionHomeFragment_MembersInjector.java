/*
 * Assigns the given CatalogRepo to a SectionHomeFragment's repo field by direct field access.
 */
package com.galraro.app.market.section;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SectionHomeFragment_MembersInjector {
  public static void injectRepo(SectionHomeFragment instance, CatalogRepo repo) {
    instance.repo = repo;
  }
}
