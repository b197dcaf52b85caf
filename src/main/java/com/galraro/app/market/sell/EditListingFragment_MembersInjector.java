/*
 * Sets an EditListingFragment's listingRepo field to the given ListingRepo, with no null check.
 */
package com.galraro.app.market.sell;

import com.galraro.sdk.network.listing.ListingRepo;

public abstract class EditListingFragment_MembersInjector {
  public static void injectListingRepo(EditListingFragment instance, ListingRepo listingRepo) {
    instance.listingRepo = listingRepo;
  }
}
