/*
 * Acts as an RxJava error consumer that shows an error dialog for each throwable on the main
 * thread, and does nothing when no context was given.
 */
package com.galraro.sdk.data.rx

import android.content.Context

import com.galraro.sdk.util.showErrorDialog

import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorDialogAction(private val context: Context?) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        context?.let {
            CoroutineScope(Dispatchers.Main).launch { showErrorDialog(it, throwable) }
        }
    }
}
