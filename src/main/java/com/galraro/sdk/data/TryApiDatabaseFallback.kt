/*
 * Error handler for an RxJava stream that replaces a failure with the present values of a database
 * query; if none are present, the original throwable is emitted instead.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.util.Optional
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class TryApiDatabaseFallback<T>(
    private val databaseQuery: Observable<Optional<T?>>
) : io.reactivex.functions.Function<Throwable, ObservableSource<T>> {

    override fun apply(t: Throwable): ObservableSource<T> {
        return databaseQuery
            .filter { it.isPresent() }
            .map {
                @Suppress("UNCHECKED_CAST")
                it.get() as T
            }
            .switchIfEmpty(Observable.error(t))
    }

}
