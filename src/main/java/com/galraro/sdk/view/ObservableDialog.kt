/*
 * Lets an alert dialog, or a Material dialog builder, hand its result to RxJava as a single
 * Observable. A subclass exposes createObservable(), and each subscription stores a fresh
 * AsyncSubject that the subclass feeds through getSubscriber(). Because it is an AsyncSubject,
 * subscribers get only the last value, and only once it completes. Cancelling the dialog completes
 * the subject, so with no value pushed the chain just completes empty.
 */
package com.galraro.sdk.view

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

/**
 * observable dialog that allows to provide the dialog result via AsyncSubject
 * allows to use this dialog in rxjava chains
 */
abstract class ObservableDialog<T> : AlertDialog, DialogInterface.OnCancelListener {
    /**
     * Null until the first subscription, after which it holds the newest one's subject.
     */
    private var resultSubscriber: AsyncSubject<T>? = null
    constructor(context: Context, themeResId: Int = 0) : super(context, themeResId) {
        setOnCancelListener(this)
    }

    /**
     * Completing here releases any value already pushed with onNext.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (resultSubscriber != null) {
            resultSubscriber!!.onComplete()
        }
    }

    abstract class DialogBuilder<T> : MaterialAlertDialogBuilder {
        private var subscriber: AsyncSubject<T>? = null
        private val cancelListener =
            DialogInterface.OnCancelListener { dialog: DialogInterface? ->
                if (getSubscriber() != null) {
                    getSubscriber()!!.onComplete()
                }
            }

        constructor(context: Context) : super(context) {
            setOnCancelListener(cancelListener)
        }

        protected fun getSubscriber(): AsyncSubject<T>? {
            return subscriber
        }

        protected fun createObservable(): Observable<T> {
            // Each subscription replaces the stored subject, so only the newest subscriber is
            // completed on cancel.
            return Observable.defer {
                subscriber = AsyncSubject.create()
                subscriber!!
            }
        }
    }

    protected fun getSubscriber(): AsyncSubject<T>? {
        return resultSubscriber
    }

    protected fun createObservable(): Observable<T> {
        return Observable.defer {
            resultSubscriber = AsyncSubject.create()
            resultSubscriber!!
        }
    }
}
