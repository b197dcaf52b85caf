/*
 * Supplies a CreateFormViewModel with its listing and user repositories through two static
 * setters; each writes one field with the value passed, so their call order does not matter.
 */
package com.galraro.app.market.sell;

import com.galraro.sdk.network.listing.ListingRepo;
import com.galraro.sdk.network.user.UserRepo;

public abstract class CreateFormViewModel_MembersInjector {
  public static void injectListingRepo(CreateFormViewModel instance, ListingRepo listingRepo) {
    instance.listingRepo = listingRepo;
  }

  public static void injectUserRepo(CreateFormViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
