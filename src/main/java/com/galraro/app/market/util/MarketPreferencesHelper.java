package com.galraro.app.market.util;

import com.galraro.app.market.sdk.data.preferences.SharedPreferencesManager;

/**
 * A wrapper class for SharedPreferences.
 *
 */
public final class MarketPreferencesHelper extends SharedPreferencesManager {

    private static final String KEY_OPEN_COUNT = "com.galraro.app.market.open_count";
    private static final String KEY_HIDE_RATING_PROMPT = "com.galraro.app.market.hide_rating_prompt";
    private static final String KEY_HIDDEN_WARN_UPDATE = "com.galraro.app.market.hidden_warn_update";

    /** How many times the home screen was opened. */
    public int getOpenCount() {
        return sharedPreferences.getInt(KEY_OPEN_COUNT, 0);
    }

    public void incrementOpenCounter() {
        sharedPreferences.edit().putInt(KEY_OPEN_COUNT, getOpenCount() + 1).apply();
    }

    /** Whether the user asked not to be prompted for a rating again. */
    public boolean hideRatingPrompt() {
        return sharedPreferences.getBoolean(KEY_HIDE_RATING_PROMPT, false);
    }

    /** The update banner for this warn version was dismissed: it is not offered again. */
    public void hideWarnUpdate(int version) {
        sharedPreferences.edit().putInt(KEY_HIDDEN_WARN_UPDATE, version).apply();
    }

    /** The warn version whose update banner was dismissed, or -1. */
    public int getHiddenWarnUpdate() {
        return sharedPreferences.getInt(KEY_HIDDEN_WARN_UPDATE, -1);
    }
}
