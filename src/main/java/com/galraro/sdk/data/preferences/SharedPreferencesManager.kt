package com.galraro.sdk.data.preferences

import android.content.SharedPreferences

import dagger.Lazy

import javax.inject.Inject

class SharedPreferencesManager
{
    companion object
    {
        private const val OAUTH_ACCESS_TOKEN = "com.galraro.sdk.auth"
        private const val SDK_UUID = "com.galraro.sdk.uuid"
        private const val GCM_ID = "com.galraro.sdk.gcm.id"
        private const val GCM_SENT = "com.galraro.sdk.gcm.sent"
        private const val USER_CODE = "com.galraro.sdk.user.code"
    }

    @Inject
    lateinit var application: Lazy<*>

    @Inject
    internal lateinit var sharedPreferences: SharedPreferences

    // Returns null when no access token has been stored.
    fun getAccessToken()
            = sharedPreferences.getString(OAUTH_ACCESS_TOKEN, null)

    // Null when no UUID has been stored.
    var uuid: String?
        get() = sharedPreferences.getString(SDK_UUID, null)
        set(value) = sharedPreferences.edit().putString(SDK_UUID, value).apply()

    // Push token last handed to the SDK; null before the first one.
    var gcmId: String?
        get() = sharedPreferences.getString(GCM_ID, null)
        set(value) = sharedPreferences.edit().putString(GCM_ID, value).apply()

    // Whether gcmId reached the server.
    var gcmSent: Boolean
        get() = sharedPreferences.getBoolean(GCM_SENT, false)
        set(value) = sharedPreferences.edit().putBoolean(GCM_SENT, value).apply()

    // Code of the signed-in user; null removes it.
    var userCode: String?
        get() = sharedPreferences.getString(USER_CODE, null)
        set(value) = sharedPreferences.edit().putString(USER_CODE, value).apply()
}
