package com.galraro.sdk.data.paging

import java.util.AbstractMap

/**
 * Filter set whose entries are flattened to one entry per value of each key.
 */
class FilterSet(map: HashMap<String, Set<String>>) : HashMap<String, Any>(map) {

    /**
     * Each key with a set of values yields one entry per value, so {"brand": {"a","b"}} iterates
     * as brand=a, brand=b.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = super.entries.flatMapTo(java.util.LinkedHashSet<MutableMap.MutableEntry<String, Any>>()) { (key, value) ->

            if (value is Set<*>) {
                value.map { AbstractMap.SimpleEntry(key, it) }
            } else {
                // Values that are not sets produce no entries and are dropped from iteration.
                listOf()
            }
        }

}
