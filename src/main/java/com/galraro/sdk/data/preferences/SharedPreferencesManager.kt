package com.galraro.sdk.data.preferences

import android.content.SharedPreferences

import dagger.Lazy

import javax.inject.Inject

internal class SharedPreferencesManager
{
    companion object
    {
        private const val OAUTH_ACCESS_TOKEN = "com.galraro.sdk.oauth"
        private const val SDK_UUID = "com.galraro.sdk.uuid"
    }

    @Inject
    lateinit var application: Lazy<*>

    @Inject
    internal lateinit var sharedPreferences: SharedPreferences

    // Returns null when no access token has been stored.
    fun getAccessToken()
            = sharedPreferences.getString(OAUTH_ACCESS_TOKEN, null)

    // Returns null when no UUID has been stored.
    fun getUuid()
            = sharedPreferences.getString(SDK_UUID, null)
}
