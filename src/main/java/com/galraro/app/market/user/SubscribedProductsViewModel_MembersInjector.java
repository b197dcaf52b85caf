/*
 * Assigns the given UserRepo to a SubscribedProductsViewModel's repo field, without checking for
 * null.
 */
package com.galraro.app.market.user;

import com.galraro.sdk.network.user.UserRepo;

public abstract class SubscribedProductsViewModel_MembersInjector {
  public static void injectRepo(SubscribedProductsViewModel instance, UserRepo repo) {
    instance.repo = repo;
  }
}
