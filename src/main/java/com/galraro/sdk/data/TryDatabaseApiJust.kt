/*
 * Wraps one value in an Observable that emits it then completes, for flatMap-style steps.
 */
package com.galraro.sdk.data

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object TryDatabaseApiJust : Function<Any, ObservableSource<Any>> {

    override fun apply(t: Any): ObservableSource<Any> {
        return Observable.just(t)
    }

}
