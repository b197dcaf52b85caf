/*
 * Plugs into Retrofit's call-adapter chain. For Observable returns it takes the adapter registered
 * after it and adds an error mapper on top, so values pass through untouched. Other return types
 * are declined, so Retrofit asks the next factory.
 */
package com.galraro.sdk.data.rx

import com.galraro.sdk.data.network.HttpUrlException

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Wraps every error of an Observable call in an [HttpUrlException] that names the URL of the
 * failed request, so handlers further on (FormErrorWrapperCallAdapter, error dialogs) know which
 * call failed. Other return types go to the next factory.
 */
internal class ErrorUrlWrapperCallAdapter : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>,
                     retrofit: Retrofit): CallAdapter<Any, Observable<Any>>? {

        if (getRawType(returnType) != Observable::class.java) return null

        // nextCallAdapter starts after this factory, so get is not entered again.
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations) as
                CallAdapter<Any, Observable<Any>>

        return object : CallAdapter<Any, Observable<Any>> {

            // The body type is the same as the delegate's, so converters decode it unchanged.
            override fun responseType(): Type = delegate.responseType()

            override fun adapt(call: Call<Any>): Observable<Any> = delegate.adapt(call)
                    .onErrorResumeNext(Function { throwable ->
                        // An error already wrapped is passed on as it is.
                        if (throwable is HttpUrlException) {
                            Observable.error<Any>(throwable)
                        } else {
                            // The failure becomes the cause, with the URL of the call's request
                            // beside it.
                            Observable.error<Any>(HttpUrlException(call.request().url, throwable))
                        }
                    })
        }
    }
}
