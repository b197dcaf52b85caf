/*
 * Stores the given listing repository in a ListingViewModel's repo field, overwriting any earlier
 * reference.
 */
package com.galraro.app.market.listing;

import com.galraro.sdk.network.listing.ListingRepo;

public abstract class ListingViewModel_MembersInjector {
  public static void injectRepo(ListingViewModel instance, ListingRepo repo) {
    instance.repo = repo;
  }
}
