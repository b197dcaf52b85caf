package com.galraro.app.market.data

import com.galraro.sdk.data.DataRepository

import javax.inject.Inject

/**
 * The app's data repository of the older screens (ExternalActivity subclasses, legacy fragments):
 * the SDK's DataRepository plus the app's own services. MarketDataHelper_Factory fills the
 * DataRepository members and these two.
 */
open class MarketDataHelper : DataRepository() {

    @Inject
    lateinit var marketService: MarketService

    @Inject
    lateinit var versionService: VersionService
}
