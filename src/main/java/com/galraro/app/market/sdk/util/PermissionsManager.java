package com.galraro.app.market.sdk.util;

import androidx.activity.result.ActivityResultRegistry$register$2;

/**
 * Holds the registered permission launcher, set once registration is done.
 */
public final class PermissionsManager {
    public ActivityResultRegistry$register$2 launcher;
}
