/*
 * Static helpers that assign the preferences helper and the analytics manager directly onto a
 * HomeFragment's fields, with no checks.
 */
package com.galraro.app.market.home;

import com.galraro.app.market.sdk.util.AnalyticsManager;
import com.galraro.app.market.util.MarketPreferencesHelper;

public abstract class HomeFragment_MembersInjector {
    
    public static void injectPreferencesHelper(HomeFragment instance, MarketPreferencesHelper preferencesHelper) {
        instance.preferencesHelper = preferencesHelper;
    }
    
    public static void injectAnalytics(HomeFragment instance, AnalyticsManager analytics) {
        instance.analytics = analytics;
    }
    
}
