package com.galraro.app.market.device.detail;

import com.galraro.app.market.data.MarketDataHelper;

import dagger.MembersInjector;

/**
 * Sets the injected field directly, which is why dataHelper is package-private.
 */
public final class DeviceSpecsFragment_MembersInjector implements MembersInjector<DeviceSpecsFragment> {
    public static void injectDataHelper(DeviceSpecsFragment instance, MarketDataHelper data) {
        instance.dataHelper = data;
    }
}
