/*
 * Mapping function that returns its input, asserting it is not null.
 */
package com.galraro.sdk.data

import io.reactivex.functions.Function

internal object TryCacheDatabaseApiRequireNotNull : Function<Any?, Any> {

    override fun apply(t: Any): Any {
        return t!!
    }

}
