/*
 * Static setters that assign a ListingRepo and a SaleRepo into the listingRepo and saleRepo fields
 * of a PhotoGalleryFragment instance.
 */
package com.galraro.app.market.listing.photo;

import com.galraro.sdk.network.listing.ListingRepo;
import com.galraro.sdk.network.sale.SaleRepo;

public abstract class PhotoGalleryFragment_MembersInjector {
  public static void injectListingRepo(PhotoGalleryFragment instance, ListingRepo listingRepo) {
    instance.listingRepo = listingRepo;
  }

  public static void injectSaleRepo(PhotoGalleryFragment instance, SaleRepo saleRepo) {
    instance.saleRepo = saleRepo;
  }
}
