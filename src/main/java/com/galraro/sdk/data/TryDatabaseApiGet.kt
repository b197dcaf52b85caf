/*
 * Extracts the value from an Optional, throwing if that value is null.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.util.Optional
import io.reactivex.functions.Function

internal object TryDatabaseApiGet : Function<Optional<Any?>, Any> {

    override fun apply(t: Optional<Any?>): Any {
        return t.get()!!
    }

}
