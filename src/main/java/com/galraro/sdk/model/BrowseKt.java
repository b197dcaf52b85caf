package com.galraro.sdk.model;

public final class BrowseKt {

    public static final Browse toBrowse(final TempBrowse tempBrowse) {
        // The accessibility image value goes both into the Image and to the Browse itself.
        return new Browse(tempBrowse.getName(),
            tempBrowse.getSlug$sdk_models(),
            tempBrowse.getType$sdk_models(),
            tempBrowse.getLink(),
            new Image(0, 0, tempBrowse.getImage(), tempBrowse.getAccessibilityImage(), null, null, 0L, null, 243, null),
            tempBrowse.getAccessibilityImage(),
            tempBrowse.getHeight(),
            tempBrowse.getWidth(),
            tempBrowse.getBackground(),
            null,
            null,
            1536,
            null
        );
    }
}
