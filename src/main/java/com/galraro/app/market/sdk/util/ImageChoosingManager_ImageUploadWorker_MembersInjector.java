/*
 * Sets three repository fields of ImageChoosingManager.ImageUploadWorker, each a raw Lazy assigned
 * directly. The worker reaches each repository only through that Lazy's get(), and those fields
 * must stay non-private.
 */
package com.galraro.app.market.sdk.util;

import dagger.Lazy;

public abstract class ImageChoosingManager_ImageUploadWorker_MembersInjector {
  public static void injectListingRepo(ImageChoosingManager.ImageUploadWorker instance,
      Lazy listingRepo) {
    instance.listingRepo = listingRepo;
  }

  public static void injectSaleRepo(ImageChoosingManager.ImageUploadWorker instance,
      Lazy saleRepo) {
    instance.saleRepo = saleRepo;
  }

  public static void injectUserRepo(ImageChoosingManager.ImageUploadWorker instance,
      Lazy userRepo) {
    instance.userRepo = userRepo;
  }
}
