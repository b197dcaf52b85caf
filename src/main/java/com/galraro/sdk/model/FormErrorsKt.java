/*
 * Picks the first error message from a map of keys to message lists.
 */
package com.galraro.sdk.model;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class FormErrorsKt {

    /**
     * Retrieve the first error from the [Map] of [String] and [List].
     */
    public static final String firstOrNull(final Map<String, ? extends List<String>> map) {
        // First entry in the map's iteration order; null for an empty map.
        Map.Entry<String, ? extends List<String>> entry = (Map.Entry<String, ? extends List<String>>)CollectionsKt.firstOrNull(map.entrySet());
        if (entry != null) {
            final List<String> value = entry.getValue();
            if (value != null) {
                // Null if that entry's list is empty; later entries are not checked.
                return (String)CollectionsKt.firstOrNull((List)value);
            }
        }
        return null;
    }
}
