/*
 * Sets the repo field of SectionProductsFragment.SectionProductsViewModel to the given
 * CatalogRepo, with no check for null.
 */
package com.galraro.app.market.section;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SectionProductsFragment_SectionProductsViewModel_MembersInjector {
  public static void injectRepo(SectionProductsFragment.SectionProductsViewModel instance,
      CatalogRepo repo) {
    instance.repo = repo;
  }
}
