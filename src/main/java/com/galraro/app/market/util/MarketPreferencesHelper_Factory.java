/*
 * Builds MarketPreferencesHelper objects from two providers: get() creates a bare helper with the
 * no-argument constructor, then fills its shared preferences and Application through the
 * SharedPreferencesManager injector. Each get() call returns a new helper; the SharedPreferences
 * is fetched from its provider at once, while the Application is passed as a lazy handle resolved
 * on first use.
 */
package com.galraro.app.market.util;

import android.app.Application;
import android.content.SharedPreferences;

import com.galraro.app.market.sdk.data.preferences.SharedPreferencesManager_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class MarketPreferencesHelper_Factory implements Provider<MarketPreferencesHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Application> applicationProvider;

  public MarketPreferencesHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarketPreferencesHelper get() {
    MarketPreferencesHelper instance = newInstance();
    // Fields are set only after construction, so the helper's constructor cannot rely on either of
    // them.
    SharedPreferencesManager_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // DoubleCheck.lazy asks applicationProvider at most once and caches the result, so every read
    // through this handle yields the same Application.
    SharedPreferencesManager_MembersInjector.injectApplication(instance, DoubleCheck.lazy(applicationProvider));
    return instance;
  }

  public static MarketPreferencesHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    return new MarketPreferencesHelper_Factory(sharedPreferencesProvider, applicationProvider);
  }

  public static MarketPreferencesHelper newInstance() {
    return new MarketPreferencesHelper();
  }
}
