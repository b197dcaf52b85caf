/*
 * Assigns the given ListingRepo to the listingRepo field of an
 * ImageManagementFragment.ImageManagementViewModel instance by a direct field write.
 */
package com.galraro.app.market.photo;

import com.galraro.sdk.network.listing.ListingRepo;

public abstract class ImageManagementFragment_ImageManagementViewModel_MembersInjector {
  public static void injectListingRepo(
      ImageManagementFragment.ImageManagementViewModel instance, ListingRepo listingRepo) {
    instance.listingRepo = listingRepo;
  }
}
