/*
 * Predicate that keeps only Optionals reporting a present value, for use in RxJava filter steps.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.util.Optional
import io.reactivex.functions.Predicate

internal object TryCacheDatabaseApiPresent : Predicate<Optional<Any?>> {

    override fun test(t: Optional<Any?>): Boolean {
        return t.isPresent()
    }

}
