/*
 * Sets the two repository fields of CreateListingFragment.CreateFormViewModel, listingRepo and
 * userRepo, with one static method each. Neither method reads the other field, so they can run in
 * either order.
 */
package com.galraro.app.market.sell;

import com.galraro.sdk.network.listing.ListingRepo;
import com.galraro.sdk.network.user.UserRepo;

public abstract class CreateListingFragment_CreateFormViewModel_MembersInjector {
  public static void injectListingRepo(CreateListingFragment.CreateFormViewModel instance,
      ListingRepo listingRepo) {
    instance.listingRepo = listingRepo;
  }

  public static void injectUserRepo(CreateListingFragment.CreateFormViewModel instance,
      UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
