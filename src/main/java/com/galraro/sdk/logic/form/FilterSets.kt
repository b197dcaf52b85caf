package com.galraro.sdk.logic.form

import com.galraro.sdk.model.FilterOption

/**
 * The checked choices of each filter, keyed by filter slug; null when nothing is checked.
 */
fun List<FilterOption>.createFilterSet(): LinkedHashMap<String, Set<String>>? = FormUtilsKt.createFilterSet(this)
