/*
 * Writes the given ListingRepo into EditListingFragment.ListingViewModel's repo field by direct
 * assignment.
 */
package com.galraro.app.market.sell;

import com.galraro.sdk.network.listing.ListingRepo;

public abstract class EditListingFragment_ListingViewModel_MembersInjector {
  public static void injectRepo(EditListingFragment.ListingViewModel instance, ListingRepo repo) {
    instance.repo = repo;
  }
}
