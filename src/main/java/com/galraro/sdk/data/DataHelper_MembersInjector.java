/*
 * Sets DataHelper's protected and package-private fields from outside the class, with one static
 * method per field, each a plain assignment that overwrites any earlier value. DataHelper_Factory
 * calls all four right after construction. injectMembers assigns nothing, so calling it on its own
 * leaves every field as it was.
 */
package com.galraro.sdk.data;

import android.app.Application;

import com.galraro.sdk.data.network.interceptor.HeaderInterceptor;
import com.galraro.sdk.data.preferences.SharedPreferencesManager;
import com.galraro.sdk.data.repository.RepoCache;

import dagger.MembersInjector;

public final class DataHelper_MembersInjector implements MembersInjector<DataHelper> {

  @Override
  public void injectMembers(DataHelper instance) {
    // Members are set through the static inject methods, as DataHelper_Factory does.
  }

  public static void injectPreferencesManager(
      DataHelper instance, SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApplication(DataHelper instance, Application application) {
    instance.application = application;
  }

  public static void injectHeaderInterceptor(
      DataHelper instance, HeaderInterceptor headerInterceptor) {
    instance.headerInterceptor = headerInterceptor;
  }

  public static void injectCache(DataHelper instance, RepoCache cache) {
    instance.cache = cache;
  }
}
