/*
 * Supplies DeviceSpecsFragment's dataHelper field. injectMembers takes one MarketDataHelper from
 * the provider on each call, and the static setter writes it into the field directly, so that
 * field has to stay package-visible.
 */
package com.galraro.app.market.device.detail;

import com.galraro.app.market.data.MarketDataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSpecsFragment_MembersInjector implements MembersInjector<DeviceSpecsFragment> {
    private final Provider<MarketDataHelper> dataHelperProvider;

    public DeviceSpecsFragment_MembersInjector(Provider<MarketDataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    @Override
    public void injectMembers(DeviceSpecsFragment instance) {
        injectDataHelper(instance, dataHelperProvider.get());
    }

    public static void injectDataHelper(DeviceSpecsFragment instance, MarketDataHelper data) {
        instance.dataHelper = data;
    }
}
