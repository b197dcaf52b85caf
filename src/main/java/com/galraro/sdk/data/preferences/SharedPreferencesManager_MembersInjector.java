/*
 * Writes SharedPreferencesManager's two injected fields; SharedPreferences is stored as an object,
 * while Application is stored as a Lazy so it is resolved only when the manager asks for it.
 */
package com.galraro.sdk.data.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.Lazy;

public abstract class SharedPreferencesManager_MembersInjector {


    public static void injectSharedPreferences(SharedPreferencesManager sharedPreferencesManager, SharedPreferences sharedPreferences){
        sharedPreferencesManager.sharedPreferences = sharedPreferences;
    }

    public static void injectApplication(SharedPreferencesManager sharedPreferencesManager, Lazy<Application> application){
        sharedPreferencesManager.application = application;
    }
}
