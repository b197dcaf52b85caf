/*
 * An RxJava mapping function that extracts the url from a PaypalLink.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.PaypalLink
import io.reactivex.functions.Function

private object PaypalLinkUrlMapper : Function<PaypalLink, String> {

    override fun apply(it: PaypalLink) = it.url
}
