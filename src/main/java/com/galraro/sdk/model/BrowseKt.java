/*
 * Converts a TempBrowse into a Browse, copying its fields across.
 */
package com.galraro.sdk.model;

public final class BrowseKt {

    public static final Browse toBrowse(final TempBrowse tempBrowse) {
        // Wraps the image and accessibility text in a new Image with zero numbers and a null
        // field; the last two Browse arguments are null.
        return new Browse(tempBrowse.getName(),
            tempBrowse.getSlug(),
            tempBrowse.getType(),
            tempBrowse.getLink(),
            new Image(0, 0, tempBrowse.getImage(), tempBrowse.getAccessibilityImage(), null, 0L, 0),
            tempBrowse.getAccessibilityImage(),
            tempBrowse.getHeight(),
            tempBrowse.getWidth(),
            tempBrowse.getBackground(),
            null,
            null
        );
    }
}
