package com.galraro.app.market.sdk.data.preferences;

import android.content.SharedPreferences;

/**
 * Holds the preferences instance, which has to be assigned before any use.
 */
public class SharedPreferencesManager {
    public SharedPreferences sharedPreferences;
}
