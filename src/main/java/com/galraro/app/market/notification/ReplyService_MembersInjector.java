/*
 * Gives a ReplyService Lazy handles to its listing and sale repositories. Each repository is
 * fetched only when the service first calls get on that handle. The two setters are independent
 * and can run in either order.
 */
package com.galraro.app.market.notification;

import com.galraro.sdk.network.listing.ListingRepo;
import com.galraro.sdk.network.sale.SaleRepo;

import dagger.Lazy;

public abstract class ReplyService_MembersInjector {
  public static void injectListingRepo(ReplyService instance, Lazy<ListingRepo> listingRepo) {
    instance.listingRepo = listingRepo;
  }

  public static void injectSaleRepo(ReplyService instance, Lazy<SaleRepo> saleRepo) {
    instance.saleRepo = saleRepo;
  }
}
