/*
 * Assigns PaypalManager's analyticsManager and dataRepository fields directly, one static method
 * per field; each call overwrites the previous value and accepts null without checks.
 */
package com.galraro.sdk.data.network.login;

import com.galraro.sdk.data.DataRepository;
import com.galraro.sdk.util.AnalyticsManager;

public abstract class PaypalManager_MembersInjector {

    public static void injectAnalyticsManager(PaypalManager paypalManager, AnalyticsManager analyticsManager){
        paypalManager.analyticsManager  = analyticsManager;
    }

    public static void injectDataRepository(PaypalManager paypalManager, DataRepository dataRepository){
        paypalManager.dataRepository = dataRepository;
    }
}
