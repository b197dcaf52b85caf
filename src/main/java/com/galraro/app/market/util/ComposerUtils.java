/*
 * Builds two SimpleDateFormat patterns in the default locale once, when the class is first loaded.
 */
package com.galraro.app.market.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class ComposerUtils {

    static {
        new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()
        );

        new SimpleDateFormat(
            "MMM d, ''yy", Locale.getDefault()
        );
    }

}
