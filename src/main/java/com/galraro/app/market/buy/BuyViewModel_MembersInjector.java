/*
 * Writes a listing repository and a PayPal manager into a BuyViewModel's fields. Each setter only
 * assigns, so calling one again overwrites the earlier value and a null argument is stored
 * unchanged.
 */
package com.galraro.app.market.buy;

import com.galraro.app.market.sdk.data.network.login.PaypalManager;
import com.galraro.sdk.network.listing.ListingRepo;

public abstract class BuyViewModel_MembersInjector {
  public static void injectRepo(BuyViewModel instance, ListingRepo repo) {
    instance.repo = repo;
  }

  public static void injectPaypalManager(BuyViewModel instance, PaypalManager paypalManager) {
    instance.paypalManager = paypalManager;
  }
}
