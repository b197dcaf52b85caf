/*
 * Writes the two market services straight into MarketDataHelper's fields, which must therefore be
 * visible within this package; neither value is checked for null.
 */
package com.galraro.app.market.data;

public final class MarketDataHelper_MembersInjector {
    public static void injectMarketService(MarketDataHelper instance, MarketService marketService) {
        instance.marketService = marketService;
    }

    public static void injectVersionService(MarketDataHelper instance,
                                            VersionService versionService) {
        instance.versionService = versionService;
    }
}
