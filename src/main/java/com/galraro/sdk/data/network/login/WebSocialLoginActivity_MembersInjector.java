/*
 * Sets WebSocialLoginActivity's preferences manager, base HttpUrl and FirebaseAnalytics fields,
 * one static method each; the methods touch separate fields, so their call order does not matter.
 */
package com.galraro.sdk.data.network.login;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galraro.sdk.data.preferences.SharedPreferencesManager;

import okhttp3.HttpUrl;

public abstract class WebSocialLoginActivity_MembersInjector {


    public static void injectPreferencesManager(WebSocialLoginActivity webSocialLoginActivity, SharedPreferencesManager preferencesManager){
        webSocialLoginActivity.preferencesManager = preferencesManager;
    }

    /**
     * The stored HttpUrl is whatever the caller passes; nothing is validated here.
     */
    public static void injectBaseUrl(WebSocialLoginActivity webSocialLoginActivity, HttpUrl baseUrl){
        webSocialLoginActivity.baseUrl = baseUrl;
    }
    public static void injectAnalytics(WebSocialLoginActivity webSocialLoginActivity, FirebaseAnalytics analytics){
        webSocialLoginActivity.analytics  = analytics;
    }

}
