/*
 * Filter predicate that passes only Optionals whose value is present.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.util.Optional
import io.reactivex.functions.Predicate

internal object TryDatabaseApiPresent : Predicate<Optional<Any?>> {

    override fun test(t: Optional<Any?>): Boolean {
        return t.isPresent()
    }

}
