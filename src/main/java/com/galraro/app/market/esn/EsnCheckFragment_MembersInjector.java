/*
 * Static helpers that write each dependency straight onto a field of an EsnCheckFragment; each
 * method assigns one field with no checks, so the caller supplies the values and decides when they
 * are set.
 */
package com.galraro.app.market.esn;

import com.galraro.app.market.sdk.data.repository.EsnRepository;
import com.galraro.app.market.sdk.util.AnalyticsManager;
import com.galraro.app.market.sdk.util.ImageChoosingManager;

public abstract class EsnCheckFragment_MembersInjector {
    
    public static void injectDataHelper(EsnCheckFragment instance, EsnRepository dataHelper) {
        instance.dataHelper = dataHelper;
    }
    
    public static void injectImageChoosingManager(EsnCheckFragment instance, ImageChoosingManager imageChoosingManager) {
        instance.imageChoosingManager = imageChoosingManager;
    }
    
    public static void injectAnalyticsManager(EsnCheckFragment instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
    
}
