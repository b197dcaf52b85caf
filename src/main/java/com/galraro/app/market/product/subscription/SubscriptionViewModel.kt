/*
 * Backs a catalog subscription screen: it loads the subscription form for one slug, then
 * subscribes or unsubscribes, reporting progress and results through state flows the UI observes.
 * getForm must finish with a form before subscribe does anything. currentlySubscribed starts from
 * the constructor flag, is re-derived from the form, and is then set by each successful submit.
 */
package com.galraro.app.market.product.subscription

import androidx.lifecycle.ViewModel
import com.galraro.app.market.sdk.data.network.DataUtils
import com.galraro.sdk.model.Form
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.networkFunction
import kotlinx.coroutines.flow.MutableStateFlow

class SubscriptionViewModel(@JvmField var catalogRepo: CatalogRepo, val slug: String, isSubscribed: Boolean) : ViewModel() {
    var form: Form? = null
        private set
    val currentlySubscribed = MutableStateFlow(isSubscribed)
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val success = MutableStateFlow(false)
    val submitIsLoading = MutableStateFlow(false)

    suspend fun getForm(): Form? {
        // A loaded form is returned as is, with no loading states emitted; a null result leaves
        // form null, so the next call fetches again.
        form?.let { return it}
        loadingState.emit(LoadingState.Loading)
        form = catalogRepo.getSubscriptionForm(slug).networkFunction()
        // Already subscribed when any field carries a saved value
        currentlySubscribed.emit(form?.fields?.find { it.value != null || it.multiValue?.isNotEmpty() == true } != null)
        loadingState.emit(LoadingState.Loaded)
        return form
    }

    suspend fun subscribe() {
        // Without a loaded form this returns at once, and submitIsLoading is never raised.
        val fields = (form ?: return).fields
        submitIsLoading.emit(true)
        try {
            val map = when {
                // A null or empty field list is submitted as an empty map.
                fields.isNullOrEmpty() -> hashMapOf()
                else -> HashMap<String, Set<String>>().also { DataUtils.createMultiCapableMap(fields, it) }
            }
            catalogRepo.subscribeCatalog(slug, map).networkFunction()
            currentlySubscribed.emit(true)
            loadingState.emit(LoadingState.Completed)
        } catch (e: Exception) {
            // The error text is a NetworkError's displayString, or otherwise the exception
            // message.
            loadingState.emit(LoadingState.Error(if (e is NetworkError) e.displayString else e.message, null))
        }
        // Runs after both success and a caught failure, so the submit spinner always clears.
        submitIsLoading.emit(false)
    }

    suspend fun unsubscribe() {
        submitIsLoading.emit(true)
        try {
            catalogRepo.unsubscribeCatalog(slug).networkFunction()
            currentlySubscribed.emit(false)
            loadingState.emit(LoadingState.Completed)
        } catch (e: Exception) {
            loadingState.emit(LoadingState.Error(if (e is NetworkError) e.displayString else e.message, null))
        }
        submitIsLoading.emit(false)
    }
}
