/*
 * Flattens nested form structures into a flat name-to-value HashMap. The list entry points create
 * an empty map and pass it to the recursive createFieldMap(List, HashMap), with
 * createFieldMap(List) visiting each FormGroup's fields. The recursion walks components
 * depth-first: named components each add one entry, and unnamed ones serve only as containers
 * whose sub-fields are walked into the same map. An empty list yields an empty map.
 */
package com.galraro.sdk.network.listing;

import com.galraro.sdk.model.FormComponent;
import com.galraro.sdk.model.FormGroup;

import java.util.HashMap;
import java.util.List;

public abstract class FormComponentMapper {
    public static HashMap createFormFieldMap(List formGroups) {
        HashMap mapOfFields = new HashMap();
        if (formGroups.isEmpty()) {
            return mapOfFields;
        } else {
            createFieldMap(formGroups, mapOfFields);
            return mapOfFields;
        }
    }

    public static HashMap createFieldMap(List formGroups) {
        HashMap fieldMap = new HashMap();

        if (!formGroups.isEmpty()) {
            for (Object item : formGroups) {
                FormGroup group = (FormGroup) item;
                List fields = group.getFields();
                // A group whose fields are null is skipped rather than failing.
                if (fields != null) {
                    createFieldMap(fields, fieldMap);
                }
            }
        }

        return fieldMap;
    }

    /**
     * Puts the name and value of every named component into the map;
     * unnamed components are descended into through their fields.
     */
    public static void createFieldMap(List fields, HashMap fieldMap) {
        if (!fields.isEmpty()) {
            for (Object item : fields) {
                FormComponent component = (FormComponent) item;
                String name = component.getName();
                // A named component is a leaf: a non-empty string value wins over booleanValue,
                // which is stored as "true" or "false"; with neither, the name is left out.
                if (name != null && name.length() != 0) {
                    String value = component.getValue();
                    if (value != null && value.length() != 0) {
                        // put replaces an existing entry, so a later component with the same name
                        // overwrites an earlier one.
                        fieldMap.put(component.getName(), component.getValue());
                    } else if (component.getBooleanValue() != null) {
                        fieldMap.put(component.getName(), String.valueOf(component.getBooleanValue()));
                    }
                } else {
                    // A null or empty name marks a container; its sub-fields go into the same map,
                    // so nesting depth does not change the keys.
                    List subFields = component.getFields();
                    if (subFields != null) {
                        createFieldMap(subFields, fieldMap);
                    }
                }
            }

        }
    }

}
