/*
 * Helpers for filter options: collecting the checked choices and toggling one choice.
 */
package com.galraro.sdk.logic.form

import com.galraro.sdk.model.FilterOption

/**
 * The checked choices of each filter, keyed by filter slug; null when nothing is checked.
 */
fun List<FilterOption>.createFilterSet(): LinkedHashMap<String, Set<String>>? = FormUtilsKt.createFilterSet(this)

/**
 * Checks the choice (or unchecks it when it is checked); a filter that takes one choice unchecks
 * its others.
 */
fun FilterOption.toggleChoice(choiceSlug: String) {
    // When choices is null nothing happens. In a single-choice filter where a is checked, toggling
    // b leaves only b checked; toggling b again leaves none checked.
    choices?.forEach { choice ->
        if (choice.slug == choiceSlug) choice.checked = !choice.checked
        else if (!multiple) choice.checked = false
    }
}
