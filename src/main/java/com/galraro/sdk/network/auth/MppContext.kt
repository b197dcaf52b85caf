package com.galraro.sdk.network.auth

import android.content.Context

/**
 * The platform context the SDK's network layer is built with (the application context on Android).
 */
class MppContext(val context: Context)
