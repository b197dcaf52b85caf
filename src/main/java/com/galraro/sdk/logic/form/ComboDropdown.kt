package com.galraro.sdk.logic.form

import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormComponentChoice

/**
 * The telescoped dropdowns of one combo field: one level per dropdown sub-field, in form order.
 * A value picked on a level is written to that sub-field, then the choices of every level are
 * narrowed to the combinations that still fit.
 */
class ComboDropdown(private val components: List<FormComponent>, private var points: List<Map<String, String?>>) {

    /**
     * One dropdown of the combo. A level whose field appears in no combination has no required
     * combination and offers no menu.
     */
    class Level(val component: FormComponent, val hasRequiredCombination: Boolean) {
        val label: String get() = component.label ?: ""

        // Only the choices still available after the last filtering.
        val choices: List<FormComponentChoice>? get() = component.choices?.filter { it.isChecked }

        val selectedLabel: String get() = component.choices?.find { it.value == component.value }?.text ?: ""
    }

    val levels: List<Level>
        get() = components.filter { it.widget == FormComponent.Widget.SPINNER }
            .map { field -> Level(field, points.any { it.containsKey(field.name) }) }

    /**
     * True once the selected values of all levels equal one whole combination.
     */
    var hasRequiredCombination: Boolean = false
        private set

    /**
     * The values of that combination in level order, joined by commas; null until one is formed.
     */
    var selection: String? = null
        private set

    /**
     * Sets the value on the first level that offers it, filters the choices against the
     * combinations, then calls back.
     */
    fun addValue(value: String, fields: List<FormComponent>, combinations: List<Map<String, String?>>, callback: () -> Unit) {
        points = combinations
        val component = levels.firstOrNull { level -> level.choices?.any { it.value == value } == true }?.component
        component?.value = value
        filterChoices(component?.name, component?.value, combinations, fields) { }
        val match = combinations.firstOrNull { point ->
            point.isNotEmpty() && point.all { (name, pointValue) -> fields.find { it.name == name }?.value == pointValue }
        }
        hasRequiredCombination = match != null
        selection = match?.let { point -> levels.mapNotNull { point[it.component.name] }.joinToString(",") }
        callback()
    }

    companion object {
        /**
         * Filter a list of combo data "points" based on the user selecting the specified choice from
         * the telescoped dropdown
         */
        fun filterChoices(
            telescopeName: String?,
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
}
