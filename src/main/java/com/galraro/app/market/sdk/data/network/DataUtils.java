/*
 * Flattens a tree of FormComponents into a map from field name to a set of string values,
 * recursing through unnamed components into their fields. A named field contributes its text
 * value, else its multi-value set, else its Boolean as a string; a field with none of these is
 * left out.
 */
package com.galraro.app.market.sdk.data.network;

import com.galraro.sdk.model.FormComponent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class DataUtils {
    public static void createMultiCapableMap(List list, HashMap map) {
        // A null or empty list adds nothing.
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                FormComponent formComponent = (FormComponent) it.next();
                String name = formComponent.getName();
                if (name == null || name.length() == 0) {
                    // Unnamed components are containers; collect their nested fields.
                    createMultiCapableMap(formComponent.getFields(), map);
                } else {
                    String value = formComponent.getValue();
                    if ((value != null && value.length() != 0) || formComponent.getMultiValue() != null || formComponent.getBooleanValue() != null) {
                        // Example: empty value, null multiValue and booleanValue true give
                        // setOf("true").
                        Set<String> multiValue = (formComponent.getValue() == null || formComponent.getValue().length() == 0) ? formComponent.getMultiValue() != null ? formComponent.getMultiValue() : SetsKt.setOf(String.valueOf(formComponent.getBooleanValue())) : SetsKt.setOf(formComponent.getValue());
                        // A later component with the same name overwrites an earlier one.
                        map.put(name, multiValue);
                    }
                }
            }
        }
    }
}
