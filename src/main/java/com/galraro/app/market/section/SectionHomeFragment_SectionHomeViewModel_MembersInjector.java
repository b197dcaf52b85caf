/*
 * Puts a CatalogRepo into SectionHomeFragment.SectionHomeViewModel's repo field, separate from the
 * fragment's own repo field.
 */
package com.galraro.app.market.section;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SectionHomeFragment_SectionHomeViewModel_MembersInjector {
  public static void injectRepo(SectionHomeFragment.SectionHomeViewModel instance, CatalogRepo repo) {
    instance.repo = repo;
  }
}
