/*
 * Writes Lazy handles for five collaborators straight into AuthManager fields. Each method
 * overwrites its field with the given handle, so calling one twice keeps the last value.
 */
package com.galraro.sdk.data.network.login;

import com.galraro.sdk.XdaManager;
import com.galraro.sdk.YahooManager;
import com.galraro.sdk.data.DataRepository;
import com.galraro.sdk.util.AnalyticsManager;

import dagger.Lazy;

public final class AuthManager_MembersInjector {
  /**
   * The Lazy is stored as is, and the GoogleManager it wraps is not created here.
   */
  public static void injectGoogleManager(AuthManager instance, Lazy<GoogleManager> googleManager) {
    instance.googleManager = googleManager;
  }

  public static void injectXdaManager(AuthManager instance, Lazy<XdaManager> xdaManager) {
    instance.xdaManager = xdaManager;
  }

  public static void injectYahooManager(AuthManager instance, Lazy<YahooManager> yahooManager) {
    instance.yahooManager = yahooManager;
  }

  public static void injectDataRepository(AuthManager instance,
      Lazy<DataRepository> dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectAnalyticsManager(AuthManager instance,
      Lazy<AnalyticsManager> analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
