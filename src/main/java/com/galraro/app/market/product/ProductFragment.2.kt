package com.galraro.app.market.product

/**
 * Creates a [HashMap] from the given [Map], wrapping each value in a [Set].
 */
fun <K, V> Map<K, V>.toListingFilterHashMap(): HashMap<K, Set<V>> {
    val hashMap = hashMapOf<K, Set<V>>()
    for ((key, value) in entries) {
        if (hashMap.containsKey(key)) {
            hashMap[key]?.plus(value) ?: hashMap.put(key, setOf(value))
        } else {
            hashMap[key] = setOf(value)
        }
    }
    return hashMap
}
