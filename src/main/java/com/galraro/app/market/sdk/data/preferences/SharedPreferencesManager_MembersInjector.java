/*
 * Assigns SharedPreferencesManager's fields directly. The application field holds a Lazy rather
 * than the Application itself, so the manager must call get() on it to reach the Application.
 */
package com.galraro.app.market.sdk.data.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.Lazy;

public abstract class SharedPreferencesManager_MembersInjector {
  public static void injectSharedPreferences(SharedPreferencesManager instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectApplication(SharedPreferencesManager instance,
      Lazy<Application> application) {
    instance.application = application;
  }
}
