package com.galraro.sdk.model;

/**
 * Type strings matched against FilterOption.type; changing them breaks that matching.
 */
public final class FilterOptionKt {

    /**
     * Value of [FilterOption.type] for [FilterOption.choices].
     */
    public static final String FILTER_TYPE_STRING = "string";
    /**
     * Value of [FilterOption.type] for [Boolean].
     */
    public static final String FILTER_TYPE_BOOLEAN = "boolean";
}
