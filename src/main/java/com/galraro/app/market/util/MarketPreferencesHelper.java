package com.galraro.app.market.util;

import com.galraro.app.market.sdk.data.preferences.SharedPreferencesManager;

/**
 * A wrapper class for SharedPreferences.
 *
 */
public final class MarketPreferencesHelper extends SharedPreferencesManager {

}
