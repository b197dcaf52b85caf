/*
 * Static setters that place a ListingRepo, a SaleRepo and an AuthManager into the matching fields
 * of a CommentsFragment.ListingViewModel. Each one writes a single independent field, so they can
 * run in any order.
 */
package com.galraro.app.market.listing.comment;

import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.network.listing.ListingRepo;
import com.galraro.sdk.network.sale.SaleRepo;

public abstract class CommentsFragment_ListingViewModel_MembersInjector {
  public static void injectListingRepo(CommentsFragment.ListingViewModel instance,
      ListingRepo listingRepo) {
    instance.listingRepo = listingRepo;
  }

  public static void injectSaleRepo(CommentsFragment.ListingViewModel instance, SaleRepo saleRepo) {
    instance.saleRepo = saleRepo;
  }

  public static void injectAuthManager(CommentsFragment.ListingViewModel instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }
}
