/*
 * Maps a device-matches response to its product list inside an RxJava chain. As a side effect, it
 * stores any returned uuid both in shared preferences and in the header interceptor, so later
 * requests carry it.
 */
package com.galraro.sdk.data.rx

import com.galraro.sdk.data.network.interceptor.HeaderInterceptor
import com.galraro.sdk.data.preferences.SharedPreferencesManager
import com.galraro.sdk.model.DeviceMatches
import com.galraro.sdk.model.Product

import io.reactivex.functions.Function

class UuidSaver(
    private val preferencesManager: SharedPreferencesManager,
    private val headerInterceptor: HeaderInterceptor
) : Function<DeviceMatches, List<Product>> {

    override fun apply(deviceMatches: DeviceMatches): List<Product> {
        // A null uuid leaves the previously stored value and header untouched.
        deviceMatches.uuid?.let {
            saveUuid(it)
        }
        return deviceMatches.devices
    }

    private fun saveUuid(uuid: String) {
        preferencesManager.uuid = uuid
        headerInterceptor.setUuid(uuid)
    }
}
