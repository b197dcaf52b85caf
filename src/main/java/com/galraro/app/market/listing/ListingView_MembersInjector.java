/*
 * Assigns the given AuthManager to the authManager field of a ListingView instance.
 */
package com.galraro.app.market.listing;

import com.galraro.sdk.logic.login.AuthManager;

public abstract class ListingView_MembersInjector {
  public static void injectAuthManager(ListingView instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
