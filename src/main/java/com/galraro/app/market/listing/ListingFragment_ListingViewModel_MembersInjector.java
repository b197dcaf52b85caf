/*
 * Stores the given ListingRepo in the repo field of a ListingFragment.ListingViewModel instance.
 */
package com.galraro.app.market.listing;

import com.galraro.sdk.network.listing.ListingRepo;

public abstract class ListingFragment_ListingViewModel_MembersInjector {
  public static void injectRepo(ListingFragment.ListingViewModel instance, ListingRepo repo) {
    instance.repo = repo;
  }
}
