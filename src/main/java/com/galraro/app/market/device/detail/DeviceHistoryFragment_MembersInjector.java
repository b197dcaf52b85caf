package com.galraro.app.market.device.detail;

import com.galraro.app.market.data.MarketDataHelper;

import dagger.MembersInjector;

/**
 * Sets the injected field directly, which is why dataHelper is package-private and not private.
 */
public final class DeviceHistoryFragment_MembersInjector implements MembersInjector<DeviceHistoryFragment> {
    public static void injectDataHelper(DeviceHistoryFragment instance, MarketDataHelper data) {
        instance.dataHelper = data;
    }
}
