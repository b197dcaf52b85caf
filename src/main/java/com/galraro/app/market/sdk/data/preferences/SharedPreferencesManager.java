/*
 * Holds a SharedPreferences instance and a lazily provided Application, with no behaviour of its
 * own.
 */
package com.galraro.app.market.sdk.data.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.Lazy;

public class SharedPreferencesManager {
    public SharedPreferences sharedPreferences;
    public Lazy<Application> application;
}
