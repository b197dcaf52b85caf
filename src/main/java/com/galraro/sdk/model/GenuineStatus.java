/*
 * Two authenticity states, each paired with a lowercase slug string.
 */
package com.galraro.sdk.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GenuineStatus {
    AUTHENTIC("authentic"), INVALID("invalid");

    /**
     * Built once from values() when the class loads and returned by getEntries.
     */
    private static final EnumEntries<GenuineStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GenuineStatus> getEntries() {
        return entries;
    }

    private final String slug;

    GenuineStatus(String slug) {
        this.slug = slug;
    }

    public final String getSlug() {
        return slug;
    }
}
