/*
 * Has the shape of RxJava's retryWhen handler: each error goes through PaymentStatusErrorMapper,
 * and each timer emission triggers a resubscription.
 */
package com.galraro.sdk.data

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object PaymentStatusErrorHandler : Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(it: Observable<Throwable>): ObservableSource<*> {
        return it.flatMap(PaymentStatusErrorMapper)
    }
}
