/*
 * Maps each error from a payment-status stream to either a two-second timer, which lets the stream
 * retry, or an error that ends it.
 */
package com.galraro.sdk.data

import retrofit2.HttpException
import com.squareup.moshi.JsonDataException
import com.galraro.sdk.data.network.HttpUrlException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object PaymentStatusErrorMapper : Function<Throwable, ObservableSource<out Long>> {

    override fun apply(it: Throwable): ObservableSource<out Long> {
        return when {
            // Retry after two seconds while the status is still pending (202) or the body can't be parsed
            it is HttpException && it.code() == 202 -> Observable.timer(2, TimeUnit.SECONDS)
            it is JsonDataException -> Observable.timer(2, TimeUnit.SECONDS)
            // The cause is checked because the parse failure can arrive wrapped in
            // HttpUrlException instead of as a bare JsonDataException.
            it is HttpUrlException && it.cause is JsonDataException -> Observable.timer(2, TimeUnit.SECONDS)
            else -> Observable.error(it)
        }
    }
}
