/*
 * These builders fill lazy list and grid content from a Compose State each time they are invoked.
 * The ESN builder casts the state to an EsnCheck and emits three sections in order: results, then
 * products, then deals. Each section gets a header item only when it has elements. The other
 * builders cast the state to a list, and most of them treat null as empty and render each entry
 * with SupportComposerKt.SupportItem. One builder hands the list to FaqQuestionsList instead.
 */
package com.galraro.app.market.esn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State

import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.support.SupportComposerKt
import com.galraro.app.market.support.faq.FaqListComposerKt
import com.galraro.sdk.model.EsnCheck

class EsnCheckListLambda(
    private val appState: SharedAppState,
    private val state: State<Any?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(content: LazyListScope) {
        // When the state is null, nothing is emitted, not even the headers.
        val esnCheck = state.value as EsnCheck?
        if (esnCheck != null) {
            if (esnCheck.results.isNotEmpty()) {
                // The header receives the State object itself, not the unwrapped EsnCheck.
                content.item { EsnCheckHeader(esnCheck = state) }
            }
            val results = esnCheck.results
            // With key = null, items are identified by position. For example, three results
            // produce indices 0, 1 and 2, and each index is passed together with the whole list.
            content.items(
                count = results.size,
                key = null,
                contentType = { null },
            ) { index -> EsnCheckComposerKt.EsnCheckResultItem(results, index) }

            if (esnCheck.products.isNotEmpty()) {
                content.item(content = EsnCheckComposerKt.`lambda$1244946586`)
            }
            val products = esnCheck.products
            content.items(
                count = products.size,
                key = null,
                contentType = { null },
            ) { index -> SupportComposerKt.SupportItem(products, appState, index) }

            // As with the other sections, an empty deals list emits no header, and items with
            // count 0 adds nothing.
            if (esnCheck.deals.isNotEmpty()) {
                content.item(content = EsnCheckComposerKt.`_lambda$_134838727`)
            }
            val deals = esnCheck.deals
            content.items(
                count = deals.size,
                key = null,
                contentType = { null },
            ) { index -> EsnCheckComposerKt.EsnCheckDealItem(deals, index) }
        }
    }

}

class EsnCheckListLambda_2(
    private val state: State<Any?>,
    private val appState: SharedAppState,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(content: LazyGridScope) {
        // A null state becomes an empty list, so the grid emits zero items instead of failing.
        val value = (state.value as List<Any?>?) ?: emptyList()
        content.items(
            count = value.size,
            key = null,
            contentType = { null },
        ) { index -> SupportComposerKt.SupportItem(value, appState, index) }
    }

}

class EsnCheckListLambda_3(
    private val appState: SharedAppState,
    private val state: State<Any?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(content: LazyListScope) {
        // The possibly null list is passed on as is, without the empty-list fallback that the
        // other builders use.
        FaqListComposerKt.FaqQuestionsList(
            content,
            state.value as List<Any?>?,
            appState,
        )
    }

}

class EsnCheckListLambda_4(
    private val appState: SharedAppState,
    private val state: State<Any?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(content: LazyListScope) {
        val value = (state.value as List<Any?>?) ?: emptyList()
        content.items(
            count = value.size,
            key = null,
            contentType = { null },
        ) { index -> SupportComposerKt.SupportItem(value, appState, index) }
    }

}

class EsnCheckListLambda_5(
    private val appState: SharedAppState,
    private val state: State<Any?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(content: LazyListScope) {
        val value = (state.value as List<Any?>?) ?: emptyList()
        content.items(
            count = value.size,
            key = null,
            contentType = { null },
        ) { index -> SupportComposerKt.SupportItem(value, appState, index) }
    }

}
