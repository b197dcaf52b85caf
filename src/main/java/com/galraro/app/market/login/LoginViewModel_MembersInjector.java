/*
 * Gives a LoginViewModel its Google and auth managers as Lazy wrappers rather than instances. The
 * view model decides when, if ever, each manager is resolved by calling get, and each setter
 * simply replaces its field.
 */
package com.galraro.app.market.login;

import com.galraro.app.market.sdk.data.network.login.GoogleManager;
import com.galraro.sdk.logic.login.AuthManager;

import dagger.Lazy;

public abstract class LoginViewModel_MembersInjector {
  public static void injectGoogleManager(LoginViewModel instance, Lazy<GoogleManager> googleManager) {
    instance.googleManager = googleManager;
  }

  public static void injectAuthManager(LoginViewModel instance, Lazy<AuthManager> authManager) {
    instance.authManager = authManager;
  }
}
