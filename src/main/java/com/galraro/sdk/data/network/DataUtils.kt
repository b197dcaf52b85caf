/*
 * Builds flat maps from form components and groups. The two string maps are made by
 * FormComponentMapper and cast to HashMap, with a null list passed as empty. The multi-value map
 * walks the component tree itself and descends into unnamed components.
 */
package com.galraro.sdk.data.network

import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormGroup
import com.galraro.sdk.network.listing.FormComponentMapper

internal object DataUtils {
    /**
     * Fills inputMap in place and returns that same map. A component with a null or empty name
     * counts as a container: only its fields are walked, into the same map. A named component is
     * added only when it holds some value.
     */
    private fun createMultiCapableMap(componentList: List<FormComponent>?, inputMap: MutableMap<String, Set<String?>?>): MutableMap<String, Set<String?>?>? {
        if (componentList != null && componentList.isNotEmpty()) {
            for(formComponent in componentList) {
                if (formComponent.name.isNullOrEmpty()) {
                    createMultiCapableMap(formComponent.fields, inputMap)
                } else {
                    if (!formComponent.value.isNullOrEmpty()
                            || formComponent.multiValue != null
                            || formComponent.booleanValue != null){
                        // The first value found wins: a non-empty value, then multiValue, then
                        // booleanValue as text. Example: value "" and booleanValue true give
                        // setOf("true"). A repeated name overwrites the earlier entry.
                        inputMap[formComponent.name!!] = when {
                            !formComponent.value.isNullOrEmpty() -> setOf(formComponent.value!!)
                            formComponent.multiValue != null -> formComponent.multiValue!!
                            else -> setOf(formComponent.booleanValue.toString())
                        }
                    }
                }
            }
        }
        return inputMap
    }

    /**
     * The cast holds only if the mapper returns a HashMap at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun createFieldMap(groups: List<FormGroup>?): HashMap<String, String> =
        FormComponentMapper.createFieldMap(groups ?: emptyList<FormGroup>()) as HashMap<String, String>

    @Suppress("UNCHECKED_CAST")
    fun createFormFieldMap(fields: List<FormComponent>?): HashMap<String, String> =
        FormComponentMapper.createFormFieldMap(fields ?: emptyList<FormComponent>()) as HashMap<String, String>

    /**
     * Always returns a new map, which is empty for null or empty input.
     */
    fun createMultiCapableFieldMap(componentList: List<FormComponent>?): HashMap<String, Set<String?>?> {
        val hashMap = HashMap<String, Set<String?>?>()
        if (!componentList.isNullOrEmpty()) {
            createMultiCapableMap(componentList, hashMap)
        }
        return hashMap
    }
}
