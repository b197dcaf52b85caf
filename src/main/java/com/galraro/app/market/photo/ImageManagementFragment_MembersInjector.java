/*
 * Static setters for an ImageManagementFragment. The ListingRepo is written directly, while the
 * image-choosing manager arrives as a dagger Lazy wrapper resolved on first get().
 */
package com.galraro.app.market.photo;

import com.galraro.sdk.network.listing.ListingRepo;

import dagger.Lazy;

public abstract class ImageManagementFragment_MembersInjector {
  public static void injectListingRepo(ImageManagementFragment instance, ListingRepo listingRepo) {
    instance.listingRepo = listingRepo;
  }

  public static void injectImageChoosingManager(ImageManagementFragment instance,
      Lazy imageChoosingManager) {
    instance.imageChoosingManager = imageChoosingManager;
  }
}
