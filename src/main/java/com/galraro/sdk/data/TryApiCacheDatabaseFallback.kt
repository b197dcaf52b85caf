/*
 * Used as an RxJava error handler: on failure it emits the cached value when present, else the
 * database query's items, and if the query is empty too, the original error.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.util.Optional
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class TryApiCacheDatabaseFallback<T>(
    private val cacheCall: T?,
    private val databaseQuery: Observable<T>
) : io.reactivex.functions.Function<Throwable, ObservableSource<T>> {

    override fun apply(t: Throwable): ObservableSource<T> {
        return Observable.just(Optional<T>(cacheCall))
            .filter { it.isPresent() }
            .map { it.get() }
            .switchIfEmpty(databaseQuery)
            .switchIfEmpty(Observable.error(t))
    }

}
