package com.galraro.app.market.data

/**
 * The app's own Retrofit service under the v3 base (MarketApiModule), which MarketDataHelper
 * holds for the older screens. None of them calls it yet; the home rows come through the Ktor
 * MarketRepo.
 */
interface MarketService
