/*
 * Shows one support FAQ category as a scrolling list of question titles. FaqListScreen loads the
 * questions once through produceState, sets the shared top bar title to the flow label, and for
 * some labels moves straight on to a fixed detail route. The list, sorted by rank, goes to
 * FaqQuestionsList, which adds one clickable row per question to the LazyColumn; a tap opens that
 * question by slug. A failed load leaves the list empty and reports the error through the view
 * model's loading state.
 */
package com.galraro.app.market.support.faq

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galraro.app.market.R
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.model.Question
import androidx.compose.runtime.produceState
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.support.SupportComposer
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError

/**
 * categorySlug is read only when the default view model is first created.
 */
@Composable
fun FaqListScreen(state: SharedAppState, categorySlug: String, flowLabel: String, viewModel: FaqListViewModel = viewModel { FaqListViewModel(state.marketComponent.provideSupportRepoProvider.get(), categorySlug) }) {
    // produceState starts at null and runs its block again only if a different view model instance
    // is passed in, so the questions are not fetched again on each recomposition.
    val questions by produceState<List<Question>?>(null, viewModel) {
        value = try {
            viewModel.loadQuestions()
        } catch (e: Exception) {
            // Only a NetworkError supplies a display string; any other exception is recorded with
            // a null message but keeps its cause, and the list stays null.
            viewModel.loadingState.value = LoadingState.Error((e as? NetworkError)?.displayString, e)
            null
        }
    }
    LaunchedEffect(Unit) {
        // The book's title heads the list.
        state.viewModel.updateScreenOptions {
            update(topAppBarDisplay = TopAppBarDisplay(title = flowLabel, icon = { UpIcon(state.navController) }))
        }
    }
    // The flag is saveable, so on returning from the detail screen, or after the screen is
    // recreated, the effect below finds it true and does not navigate again; without it, going
    // back would bounce straight to the detail route.
    val redirected = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // These flow labels jump straight to a fixed detail route, once per visit of
        // this list entry. Any other label stays on the list.
        if (redirected.value) return@LaunchedEffect
        redirected.value = true
        when (flowLabel) {
            "flow_introduce_bots" -> {
                state.navController?.navigate("detail1")
            }

            "flow_introduce_account_action" -> {
                state.navController?.navigate("detail2")
            }

            "reason_account_gone" -> {
                state.navController?.navigate("detail3")
            }
        }
    }
    // The interop connection passes nested scrolling to an enclosing View-based parent; the
    // centered arrangement only shows when the rows are shorter than the viewport.
    LazyColumn(Modifier.nestedScroll(rememberNestedScrollInteropConnection()), contentPadding = PaddingValues(bottom = 24.dp), verticalArrangement = Arrangement.Center) {
        // Questions are shown in ascending sort rank. A null list stays null and renders no rows.
        this.FaqQuestionsList(questions?.sortedBy { it.sort }, state)
    }
}

fun LazyListScope.FaqQuestionsList(questions: List<Question>?, state: SharedAppState) {
    // Every row shares one content type, so the list can reuse any row's composition for another.
    // Each row is at least 56dp tall with its title centered vertically, and clickable comes
    // before padding, so the padding is part of the tap area.
    items(items = questions ?: listOf(), contentType = { Question::class }) { _question ->
        Text(_question.title, Modifier
                .heightIn(min = 56.dp)
                .fillMaxWidth()
                .clickable { state.navController.navigate(SupportComposer.Question(_question.slug)) }
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(horizontal = 16.dp), style = MaterialTheme.typography.bodyMedium)
        // Dividers go between rows, not after the last one: three questions get two dividers. The
        // check uses equality, so any row equal to the last question gets none.
        if (_question != questions?.last()) {
            HorizontalDivider()
        }
    }
}
