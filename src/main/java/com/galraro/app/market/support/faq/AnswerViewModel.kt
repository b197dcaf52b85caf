/*
 * Loads one support answer by slug for a detail screen and keeps it in memory once loaded.
 * Collecting answerFlow sets loadingState to Loading, calls loadAnswer, and sets Loaded only after
 * the collector has taken the answer. An exception from the load becomes an Error state instead of
 * reaching the collector.
 */
package com.galraro.app.market.support.faq

import androidx.lifecycle.ViewModel
import com.galraro.sdk.model.Answer
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.support.SupportRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AnswerViewModel(
    @JvmField var supportRepo: SupportRepo,
    val slug: String,
) : ViewModel() {

	private var answer: Answer? = null
	val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

	/** The answer for the detail screen; a failed load ends the flow and shows in loadingState. */
	val answerFlow: Flow<Answer> = flow {
		loadingState.value = LoadingState.Loading
		emit(loadAnswer())
		loadingState.value = LoadingState.Loaded
	}.catch { e ->
		loadingState.value = LoadingState.Error((e as? NetworkError)?.displayString, e as? Exception)
	}

	suspend fun loadAnswer(): Answer {
		return answer ?: networkFunction {
			supportRepo.getAnswer(slug)
		}.also {
			// Cached only on success, so a failed load leaves answer null and the next collection
			// tries the request again.
			answer = it
		}
	}
}
