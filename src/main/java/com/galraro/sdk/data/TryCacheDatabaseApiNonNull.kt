/*
 * Predicate for RxJava filters that tests its value against null.
 */
package com.galraro.sdk.data

import io.reactivex.functions.Predicate

internal object TryCacheDatabaseApiNonNull : Predicate<Any?> {

    override fun test(t: Any): Boolean {
        return t != null
    }

}
