/*
 * Stores a UserRepo in SubscribedProductsFragment's userRepo field, with no null check.
 */
package com.galraro.app.market.user;

import com.galraro.sdk.network.user.UserRepo;

public abstract class SubscribedProductsFragment_MembersInjector {
  public static void injectUserRepo(SubscribedProductsFragment instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
