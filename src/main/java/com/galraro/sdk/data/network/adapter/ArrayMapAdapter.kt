/*
 * Lets Moshi read and write androidx ArrayMap values as JSON objects. When FACTORY is added to a
 * Moshi builder, it handles unannotated ArrayMap types. It takes the key and value types from the
 * type arguments and returns a null-safe adapter. That adapter hands each key and value to Moshi's
 * own adapters for those types.
 */
package com.galraro.sdk.data.network.adapter

import androidx.collection.ArrayMap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Properties

class ArrayMapAdapter<K, V>(moshi: Moshi, keyType: Type, valueType: Type) : JsonAdapter<ArrayMap<K, V>>() {
    private val keyAdapter: JsonAdapter<K> = moshi.adapter(keyType)
    private val valueAdapter: JsonAdapter<V> = moshi.adapter(valueType)

    override fun toJson(writer: JsonWriter, map: ArrayMap<K, V>?) {
        writer.beginObject()
        for ((key, value) in map!!) {
            if (key == null) {
                throw JsonDataException("Map key is null at path " + writer.path)
            }
            // Makes the key adapter's output an object name, so non-string keys such as Int 3 are
            // written as the name "3".
            writer.promoteValueToName()
            keyAdapter.toJson(writer, key)
            valueAdapter.toJson(writer, value)
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ArrayMap<K, V>? {
        val result = ArrayMap<K, V>()
        reader.beginObject()
        while (reader.hasNext()) {
            // Exposes the next name as a value, so keyAdapter can parse it into K, for example
            // reading the name "3" as an Int key.
            reader.promoteNameToValue()
            val name = keyAdapter.fromJson(reader)
            // put returns the previous value, so a non-null result means the same key appeared
            // twice in the object.
            val replaced = result.put(name, valueAdapter.fromJson(reader))
            if (replaced != null) {
                throw JsonDataException("Map key '$name' has multiple values at path ${reader.path}")
            }
        }
        reader.endObject()
        return result
    }

    companion object {
        @JvmField
        val FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // Types with qualifier annotations are left to other adapters.
                if (!annotations.isEmpty()) return null
                if (Types.getRawType(type) != ArrayMap::class.java) {
                    return null
                }
                // A raw ArrayMap with no type arguments falls back to Any for both keys and
                // values.
                val keyType = when {
                    type === Properties::class.java -> String::class.java
                    type is ParameterizedType -> type.actualTypeArguments[0]
                    else -> Any::class.java
                }
                val valueType = when {
                    type === Properties::class.java -> String::class.java
                    type is ParameterizedType -> type.actualTypeArguments[1]
                    else -> Any::class.java
                }
                // nullSafe() handles JSON null itself, so the map!! in toJson only sees non-null
                // maps when the adapter comes from FACTORY.
                return ArrayMapAdapter<Any, Any>(moshi, keyType, valueType).nullSafe()
            }
        }
    }
}
