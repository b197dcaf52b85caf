/*
 * Places the listing repository into an ImageManagementViewModel's listingRepo field, overwriting
 * any previous reference.
 */
package com.galraro.app.market.photo;

import com.galraro.sdk.network.listing.ListingRepo;

public abstract class ImageManagementViewModel_MembersInjector {
  public static void injectListingRepo(ImageManagementViewModel instance, ListingRepo listingRepo) {
    instance.listingRepo = listingRepo;
  }
}
