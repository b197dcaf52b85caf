/*
 * Supplies DeviceHistoryFragment's dataHelper field. injectMembers takes one MarketDataHelper from
 * the provider on each call, and the static setter writes it into the field directly, so that
 * field has to stay package-visible.
 */
package com.galraro.app.market.device.detail;

import com.galraro.app.market.data.MarketDataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceHistoryFragment_MembersInjector implements MembersInjector<DeviceHistoryFragment> {
    private final Provider<MarketDataHelper> dataHelperProvider;

    public DeviceHistoryFragment_MembersInjector(Provider<MarketDataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    @Override
    public void injectMembers(DeviceHistoryFragment instance) {
        injectDataHelper(instance, dataHelperProvider.get());
    }

    public static void injectDataHelper(DeviceHistoryFragment instance, MarketDataHelper data) {
        instance.dataHelper = data;
    }
}
