/*
 * Writes the given ListingRepo into an EditListingViewModel's repo field as passed, overwriting
 * any earlier value.
 */
package com.galraro.app.market.sell;

import com.galraro.sdk.network.listing.ListingRepo;

public abstract class EditListingViewModel_MembersInjector {
  public static void injectRepo(EditListingViewModel instance, ListingRepo repo) {
    instance.repo = repo;
  }
}
