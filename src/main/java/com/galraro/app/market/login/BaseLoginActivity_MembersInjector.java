/*
 * Static setters that place the auth, Google and preferences managers into a BaseLoginActivity as
 * dagger Lazy wrappers, so each manager is created only on its first get() call.
 */
package com.galraro.app.market.login;

import dagger.Lazy;

public abstract class BaseLoginActivity_MembersInjector {
  public static void injectAuthManager(BaseLoginActivity instance,
      Lazy authManager) {
    instance.authManager = authManager;
  }

  public static void injectGoogleManager(BaseLoginActivity instance,
      Lazy googleManager) {
    instance.googleManager = googleManager;
  }

  public static void injectPreferencesManager(BaseLoginActivity instance,
      Lazy preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
