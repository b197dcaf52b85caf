/*
 * Fills a UserFragment's repository field with a UserRepo directly. It also stores the AuthManager
 * as a Lazy, so the auth manager is resolved only when it is first requested.
 */
package com.galraro.app.market.user;

import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.network.user.UserRepo;

import dagger.Lazy;

public abstract class UserFragment_MembersInjector {
  public static void injectRepository(UserFragment instance, UserRepo repository) {
    instance.repository = repository;
  }

  public static void injectAuthManager(UserFragment instance, Lazy<AuthManager> authManager) {
    instance.authManager = authManager;
  }
}
