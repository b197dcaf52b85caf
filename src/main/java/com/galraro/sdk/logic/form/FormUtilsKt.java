package com.galraro.sdk.logic.form;

import com.galraro.sdk.model.FilterOption;
import com.galraro.sdk.model.Property;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Helpers that turn checked filter choices into query maps.
 */
public abstract class FormUtilsKt {

    /**
     * Transform the current {@link FilterOption} and their selected [Property] to a [Map] containing
     * for every selected [Property] an element in the set.
     * If no element is selected in any of the [filters] [null] is returned.
     */
    public static final LinkedHashMap<String, Set<String>> createFilterSet(final List<FilterOption> filters) {
        // An empty list gives null, the same as a list with nothing checked.
        if (filters.isEmpty()) {
            return null;
        }
        LinkedHashMap<String, Set<String>> queryFilters = new LinkedHashMap<>();
        
        for (FilterOption filterOption : filters) {
            // Filters without choices add nothing to the map.
            if (filterOption.getChoices() == null) {
                continue;
            }
            List<Property> choices = filterOption.getChoices();
            for (Property property : choices) {
                if (property.getChecked()) {
                    // Keys are filter slugs in encounter order; values are the checked property
                    // slugs.
                    Set<String> queryParams = queryFilters.get(filterOption.getSlug());
                    if (queryParams == null || !queryParams.add(property.getSlug())) {
                        // start a new set for this filter
                        queryFilters.put(filterOption.getSlug(), SetsKt.mutableSetOf(property.getSlug()));
                    }
                }
            }
        }
        // Null rather than an empty map, so callers can tell when no filter is active.
        return queryFilters.isEmpty() ? null : queryFilters;
    }
}
