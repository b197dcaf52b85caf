/*
 * Writes the given UserRepo into UserListingFragment.ListingViewModel's repo field by direct
 * assignment.
 */
package com.galraro.app.market.user;

import com.galraro.sdk.network.user.UserRepo;

public abstract class UserListingFragment_ListingViewModel_MembersInjector {
  public static void injectRepo(UserListingFragment.ListingViewModel instance, UserRepo repo) {
    instance.repo = repo;
  }
}
