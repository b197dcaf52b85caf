/*
 * Holds the state of an ESN check screen as StateFlows and drives it through suspend calls.
 * readImage runs barcode or text recognition on a photo and turns the result into candidate
 * numbers. A single candidate fills esn; several go to extractedEsnOptions until onItemClick picks
 * one. submitEsn sends esn to the repository for a task, then startPolling waits through
 * pollResults and getCheckResults, publishes esnCheck and refreshes credits, while loadingState
 * moves between Loading, Loaded, Error and Start. repo must be injected, as Factory does, before
 * any network call.
 */
package com.galraro.app.market.esn

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galraro.app.market.dagger.MarketComponent
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.text.Text
import com.galraro.app.market.photo.ImageDetectionManager
import com.galraro.app.market.analytics.AnalyticsManager
import com.galraro.app.market.sdk.data.repository.EsnRepository
import com.galraro.app.market.sdk.data.repository.fetchCredits
import com.galraro.app.market.sdk.data.repository.getEsnCheck
import com.galraro.app.market.sdk.data.repository.submitEsnForCheck
import com.galraro.app.market.sdk.util.reportErrorToFirebase
import com.galraro.sdk.model.EsnCheck
import com.galraro.sdk.model.EsnCredit
import com.galraro.sdk.model.EsnTask
import com.galraro.sdk.model.UserError
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.mapEsnOptions
import com.galraro.sdk.network.networkFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class EsnViewModel : ViewModel() {
    /**
     * The ESN last submitted; submitEsn compares against it to skip a repeat submit, and clears it
     * when no task was obtained.
     */
    var currentEsn: String? = null
    /**
     * Task returned by the last successful submit; its taskId is what getCheckResults fetches.
     */
    var currentTask = MutableStateFlow<EsnTask?>(null)

    lateinit var repo: EsnRepository
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Cached result: while non-null, getCheckResults returns it without a network call, so
     * submitEsn clears it before a new ESN.
     */
    var esnCheck = MutableStateFlow<EsnCheck?>(null)
    var loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    /**
     * Counted once per readImage call; from the second call on, text extraction is told it is not
     * the first attempt.
     */
    var imageReadAttempts = MutableStateFlow(0)
    var esnTextExtractedFromImage = MutableStateFlow(false)
    var esn = MutableStateFlow("")
    var extractedEsnOptions = MutableStateFlow<List<String>?>(null)
    var credits = MutableStateFlow<EsnCredit?>(null)

    /** The older shell's screen (EsnCheckFragment): the model with its repo and analytics from the component. */
    class Factory(private val marketComponent: MarketComponent) : ViewModelProvider.NewInstanceFactory() {
        // The cast is unchecked because an EsnViewModel is returned whatever modelClass asks for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = EsnViewModel().also { marketComponent.inject(it) } as T
    }

    /** One of the numbers read from a photo was chosen: it becomes the ESN to check. */
    fun onItemClick(option: String) {
        esn.value = option
        esnTextExtractedFromImage.value = true
        extractedEsnOptions.value = null
    }

    /**
     * Returns the cached check, null when there is no task yet, or else fetches by task id on the
     * IO dispatcher and caches the result.
     */
    suspend fun getCheckResults(): EsnCheck? {
        if (esnCheck.value != null) {
            return esnCheck.value
        }
        if (currentTask.value == null) {
            return null
        }
        // The id is taken here, so a task replaced during the fetch does not change which check is
        // requested.
        val taskId = currentTask.value!!.taskId
        val check = withContext(Dispatchers.IO) {
            networkFunction { repo.getEsnCheck(taskId) }
        }
        esnCheck.emit(check)
        return esnCheck.value
    }

    // Retries with a doubling delay until the delay exceeds twice the given maximum.
    suspend fun pollResults(waitTime: Long, maxWaitTime: Long): EsnCheck? {
        var waitTime1 = waitTime
        // With waitTime 100 and maxWaitTime 1000, attempts wait 100, 200, 400, 800 and 1600 ms
        // before giving up.
        // The first attempt is made whatever the maximum, so a task with a short wait is still
        // fetched once.
        do {
            try {
                val check = getCheckResults()
                if (check != null) {
                    return check
                }
            } catch (t: Throwable) {
                Log.e("Esn Check", "Poll results", t)
            }
            delay(waitTime1)
            waitTime1 *= 2
        } while (waitTime1 <= 2L * maxWaitTime)
        throw UserError("Unable to retrieve ESN check results")
    }

    suspend fun readImage(context: Context, preferBarCode: Boolean, uri: Uri) {
        loadingState.emit(LoadingState.Loading)
        // The first call raises the count from 0 to 1, which makes firstAttempt true below.
        imageReadAttempts.emit(imageReadAttempts.value + 1)
        var result: Any?
        try {
            result = if (preferBarCode) {
                ImageDetectionManager.scanBarcode(context, uri, 1).await()
            } else {
                ImageDetectionManager.extractTextFromPhoto(context, uri).await()
            }
        } catch (e: Exception) {
            Log.e("Esn Vision", "Error reading image.", e)
            reportErrorToFirebase(e)
            loadingState.emit(LoadingState.Error("Error reading image", e))
            return
        }

        // A null result, empty recognized text or an empty barcode list gives null options;
        // otherwise the result is cast by the mode chosen.
        var options = if (result != null && (result !is Text || result.text.length != 0)) {
            if (result !is List<*> || result.size != 0) {
                if (preferBarCode) {
                    val barcodes = result as List<Barcode>
                    withContext(Dispatchers.Default) {
                        mapEsnOptions(barcodes)
                    }
                } else {
                    val text = result as Text
                    val firstAttempt = imageReadAttempts.value <= 1
                    withContext(Dispatchers.Default) {
                        extractEsnFromText(text, firstAttempt)
                    }
                }
            } else {
                null
            }
        } else {
            null
        }

        if (options == null) {
            loadingState.emit(LoadingState.Error("Could not extract info from image", null))

        } else {
            // Several candidates are spread into a list for the user to pick from; exactly one is
            // used directly; an empty array sets nothing.
            if (options.size > 1) {
                extractedEsnOptions.emit(listOf(*options))

            } else {
                if (options.size == 1) {
                    esn.emit(options.first())
                    esnTextExtractedFromImage.emit(true)
                }
            }
            // Start, not Loaded, since reading an image runs no check.
            loadingState.emit(LoadingState.Start)
        }
    }

    /**
     * Network failures are not caught here; callers handle them.
     */
    suspend fun refreshCredits(): EsnCredit {
        val creditSummary = withContext(Dispatchers.IO) {
            networkFunction { fetchCredits(repo) }
        }
        credits.emit(creditSummary)
        return creditSummary
    }

    suspend fun startPolling(task: EsnTask) {
        // The start time includes the 100 ms initial delay, so that delay counts toward the task's
        // wait.
        val time = System.currentTimeMillis()
        delay(100)
        val results = try {
            pollResults(100, task.waitTimeMillis)
        } catch (ex: Exception) {
            loadingState.emit(LoadingState.Error("Error checking result", ex))

            return
        }
        // The result is held back until the task's wait has elapsed: with waitTimeMillis 3000 and
        // results after 1200 ms, delta is 1800 ms more.
        val delta = task.waitTimeMillis - (System.currentTimeMillis() - time)
        if (delta > 0) delay(delta)
        esnCheck.emit(results)
        loadingState.emit(LoadingState.Loaded)

        // A failure here reaches submitEsn's handlers after Loaded was set; currentEsn stays,
        // since a task exists.
        refreshCredits()
    }

    suspend fun submitEsn() {
        esnTextExtractedFromImage.emit(false)

        // Same ESN as the last submit: nothing is resent; without a task the attempt only tries
        // cached results, ignoring errors.
        if (currentEsn == esn.value) {
            if (currentTask.value != null) {
                return
            }
            try {
                getCheckResults()
            } catch (ignored: Exception) {
            }
            return
        }
        // The ESN is recorded before the network call, so the same ESN is not resent by the branch
        // above while this submit is in flight.
        currentEsn = esn.value
        // Old task and check are cleared first, so no result of the previous ESN is returned for
        // this one.
        currentTask.emit(null)
        esnCheck.emit(null)
        loadingState.emit(LoadingState.Loading)

        try {
            val value = esn.value
            val task = withContext(Dispatchers.IO) {
                networkFunction { repo.submitEsnForCheck(value) }
            }
            currentTask.emit(task)
            startPolling(task)

        } catch (ex: NetworkError) {
            // With no task, forgetting the ESN lets the same value be submitted again.
            if (currentTask.value == null) currentEsn = null
            loadingState.emit(LoadingState.Error(ex.displayString, ex))

        } catch (ex: Exception) {
            if (currentTask.value == null) currentEsn = null
            loadingState.emit(LoadingState.Error(
                "Could not submit esn for check. If you have credits, try logging in again", ex))

        }
    }
}
