/*
 * Loads the questions for one slug and keeps them in memory, so loadQuestions after a success
 * returns the same list without another request.
 */
package com.galraro.app.market.support.faq

import androidx.lifecycle.ViewModel
import com.galraro.sdk.model.Question
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.support.SupportRepo
import kotlinx.coroutines.flow.MutableStateFlow

class FaqListViewModel(
    @JvmField var supportRepo: SupportRepo,
    val slug: String,
) : ViewModel() {

	private var questions: List<Question>? = null
	/**
	 * Nothing in this class changes loadingState, so it stays at Start unless a caller sets it.
	 */
	val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

	suspend fun loadQuestions(): List<Question> {
		return questions ?: networkFunction {
			supportRepo.getQuestions(slug)
		}.also {
			questions = it
		}
	}
}
