package com.galraro.app.market.support.faq

import androidx.lifecycle.ViewModel
import com.galraro.app.market.dagger.DaggerMarketComponent.MarketComponentImpl
import com.galraro.sdk.model.Answer
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.support.SupportRepo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Caches the answer for one slug, so a view model instance serves only the slug it was built with.
 */
class AnswerViewModel(
    component: MarketComponentImpl,
    val slug: String,
) : ViewModel() {

	private val supportRepo: SupportRepo = component.provideSupportRepoProvider.get()

	private var answer: Answer? = null
	val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

	suspend fun loadAnswer(): Answer {
		// Only a successful load is cached; if the network call throws, answer stays null and the
		// next call retries.
		return answer ?: networkFunction {
			supportRepo.getAnswer(slug)
		}.also {
			answer = it
		}
	}
}
