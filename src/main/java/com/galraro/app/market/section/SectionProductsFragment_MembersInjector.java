/*
 * Puts the CatalogRepo into SectionProductsFragment's repo field by direct assignment, without any
 * checks.
 */
package com.galraro.app.market.section;

import com.galraro.sdk.network.catalog.CatalogRepo;

public abstract class SectionProductsFragment_MembersInjector {
  public static void injectRepo(SectionProductsFragment instance, CatalogRepo repo) {
    instance.repo = repo;
  }
}
