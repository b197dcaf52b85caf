/*
 * Stores a UserRepo in SubscribedListingsFragment's userRepo field, with no null check.
 */
package com.galraro.app.market.user;

import com.galraro.sdk.network.user.UserRepo;

public abstract class SubscribedListingsFragment_MembersInjector {
  public static void injectUserRepo(SubscribedListingsFragment instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
