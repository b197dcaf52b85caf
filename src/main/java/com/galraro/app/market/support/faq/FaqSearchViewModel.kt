/*
 * Runs FAQ searches, keeping the latest results in questions and progress in loadingState. A
 * changed query clears the old results, and a null or empty query returns null without a request.
 * A repeat of the last query reuses results only if they are non-empty. Failures turn into an
 * Error state and a null return rather than an exception.
 */
package com.galraro.app.market.support.faq

import androidx.lifecycle.ViewModel
import com.galraro.sdk.model.Question
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.support.SupportRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class FaqSearchViewModel : ViewModel() {
	@Inject
	lateinit var supportRepo: SupportRepo

	var searchQuery: String? = ""
	var lastSearchedQuery: String? = null
	var questions = MutableStateFlow<List<Question>?>(null)
	var loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

	suspend fun search(query: String?): List<Question>? {
		// This compares against the last query passed in, not the last one loaded, so typing new
		// text clears stale results before any new request finishes.
		if (query != searchQuery) {
			searchQuery = query
			questions.value = null
		}

		if (query.isNullOrEmpty()) {
			return null
		}

		loadingState.emit(LoadingState.Loading)
		return try {
			// Reuse the previous results when the same query was already loaded
			if (lastSearchedQuery != query || questions.value.isNullOrEmpty()) {
				networkFunction {
					supportRepo.search(query)
				}.also {
					questions.value = it
					lastSearchedQuery = query
					loadingState.emit(LoadingState.Loaded)
				}
			} else questions.value.also { loadingState.emit(LoadingState.Loaded) }
		} catch (e: NetworkError) {
			loadingState.emit(LoadingState.Error(e.displayString, e))
			null
		} catch (e: Exception) {
			loadingState.emit(LoadingState.Error("Could not load search results", e))
			null
		}
	}
}
