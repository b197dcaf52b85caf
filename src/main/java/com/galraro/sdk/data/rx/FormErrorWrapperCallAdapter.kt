/*
 * Wraps Retrofit's Observable adapters so a failed form request carries the form the server sent
 * back. The real call is left to the next adapter; on error, an HttpUrlException wrapping an
 * HttpException has its error body parsed as a Form, which is re-emitted inside a
 * FormErrorException with the raw body and original error.
 */
package com.galraro.sdk.data.rx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.HttpException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.galraro.sdk.data.network.HttpUrlException
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.FormErrorException
import com.galraro.sdk.model.FormJsonAdapter

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * This class handles the case where there has a error on the form side.
 * This is to have error handling to map back to the form.
 */
internal class FormErrorWrapperCallAdapter(val moshi: Moshi) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>,
                     retrofit: Retrofit): CallAdapter<Observable<Form>, Observable<Form>>? {

        // Returning null lets Retrofit ask other factories for non-Observable return types.
        if (getRawType(returnType) != Observable::class.java) return null

        // nextCallAdapter skips this factory, so the delegate is the registered adapter after it,
        // which performs the actual call.
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations) as
                CallAdapter<Observable<Form>, Observable<Form>>

        return object : CallAdapter<Observable<Form>, Observable<Form>> {

            override fun responseType(): Type = delegate.responseType()

            override fun adapt(call: Call<Observable<Form>>): Observable<Form> = delegate.adapt(call)
                    .onErrorResumeNext(Function { throwable ->
                        FirebaseCrashlytics.getInstance().log(call.request().url.encodedPath)

                        // if we can confirm it is a form error
                        if (throwable is HttpUrlException && throwable.cause is HttpException) {
                            val he = throwable.cause as HttpException
                            val adapter = FormJsonAdapter(moshi)
                            // string() consumes the error body, so it is read once here and kept
                            // to pass along in the exception.
                            val body = he.response()?.errorBody()?.string() // get the body to be json
                            if (null != body) {
                                val form = try {
                                    adapter.fromJson(body)
                                } catch (e: JsonDataException) {
                                    // A JSON body that does not fit the form shape surfaces as the
                                    // JsonDataException instead of the HTTP error.
                                    return@Function Observable.error<Form>(e)
                                }

                                if (null != form) {
                                    return@Function Observable.error<Form>(FormErrorException(
                                            form,
                                            body,
                                            throwable))
                                }
                            }
                        }

                        // Other failures, a missing body or a null form pass through unchanged.
                        Observable.error<Form>(throwable)
                    })
        }
    }
}
