/*
 * Writes the given UserRepo into a FeedbackFragment's userRepo field by direct assignment.
 */
package com.galraro.app.market.user;

import com.galraro.sdk.network.user.UserRepo;

public abstract class FeedbackFragment_MembersInjector {
  public static void injectUserRepo(FeedbackFragment instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
