package com.galraro.sdk.logic.form

import com.galraro.sdk.model.FormComponent

object ComboDropdown {
    /**
     * Filter a list of combo data "points" based on the user selecting the specified choice from
     * the telescoped dropdown
     */
    fun filterChoices(
        telescopeName: String,
        telescopeValue: String?,
        points: List<Map<String, String?>>,
        components: List<FormComponent>,
        wipeComponents: (cancel: Boolean) -> Unit
    ) {
        // Keys are component names and values the selections that every combo point must agree
        // with.
        val match = mutableMapOf<String?, String?>()
        if (!telescopeValue.isNullOrEmpty()) {
            match[telescopeName] = telescopeValue
        }
        for (component in components) {
            if (component.widget != FormComponent.Widget.SPINNER) {
                continue
            }
            // The telescoped component's value is skipped here because telescopeValue already
            // stands for it, even when empty.
            if (!component?.value.isNullOrEmpty() && component.name != telescopeName) {
                match[component.name] = component.value
            }
            // Empty choices start checked unless the component is required; a filled choice starts
            // checked only on the telescoped dropdown when it equals telescopeValue.
            component?.choices?.forEach { choice ->
                choice.isChecked =
                    if ((choice?.value.isNullOrEmpty()) && component.isRequired) {
                        false
                    } else if (choice?.value.isNullOrEmpty()) {
                        true
                    } else {
                        if (telescopeName == component.name) {
                            choice?.value == telescopeValue
                        } else {
                            false
                        }
                    }
            }
        }
        var matchFound = false
        for(point in points) {
            // Counts selections this point disagrees with; a point off by one still enables
            // choices on the selected components.
            val nonMatching = match.filter {
                point[it.key] != it.value
            }.size
            if (nonMatching > 1) {
                continue
            } else if (nonMatching == 0) {
                matchFound = true
            }
            for (component in components) {
                // A near match only enables choices on components that hold a selection, so
                // unselected dropdowns show exact matches only.
                if (nonMatching == 1 && !match.containsKey(component.name)) {
                    continue
                }
                val pointValue = point[component.name]
                component.choices?.firstOrNull {
                    it.value == pointValue
                }?.apply {
                    isChecked = true
                }
            }
        }
        // With no exact match, every other selected value is cleared, leaving at most the
        // telescoped one.
        if (!matchFound) {
            for (component in components) {
                if (component.name != telescopeName || telescopeValue.isNullOrEmpty()) {
                    if (!component.value.isNullOrEmpty()) {
                        component?.value = null
                    }
                }
            }
            // After clearing, the retry has at most the telescope entry, so it recurses once at
            // most.
            if (match.count() > 1) {
                filterChoices(telescopeName, telescopeValue, points, components, wipeComponents)
            }
            wipeComponents(true)
        }
    }
}
