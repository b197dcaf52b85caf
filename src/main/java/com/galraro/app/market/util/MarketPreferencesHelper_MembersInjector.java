/*
 * Writes the given SharedPreferences straight into the helper's sharedPreferences field, with no
 * null check and no other side effect.
 */
package com.galraro.app.market.util;

import android.content.SharedPreferences;

public abstract class MarketPreferencesHelper_MembersInjector {
  public static void injectSharedPreferences(MarketPreferencesHelper instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
