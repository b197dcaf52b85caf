/*
 * Assigns the UserRepo to UserListingFragment's field named dataHelper by direct assignment, with
 * no checks.
 */
package com.galraro.app.market.user;

import com.galraro.sdk.network.user.UserRepo;

public abstract class UserListingFragment_MembersInjector {
  public static void injectDataHelper(UserListingFragment instance, UserRepo dataHelper) {
    instance.dataHelper = dataHelper;
  }
}
