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
import kotlinx.coroutines.flow.update

/**
 * The default view model is created once per store owner. A later answerId for the same owner does
 * not replace it.
 */
@Composable
fun FaqDetailScreen(state: SharedAppState, answerId: String, viewModel: AnswerViewModel = viewModel { AnswerViewModel(state, answerId) }) {
    // This stays null until the answer arrives, and nothing is drawn until then.
    val answer by viewModel.answer.collectAsState(null, state.coroutineScope.coroutineContext)
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        state.updateTitle(context)
    }
    answer?.let { _answer ->
        Column(
                Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .verticalScroll(rememberScrollState())
                        .padding(PaddingValues(bottom = 24.dp)),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
        ) {
            // Falls back to a fixed text when the answer has no title.
            Text(_answer.title ?: "No question", Modifier
                    .heightIn(min = 56.dp)
                    .padding(16.dp))
            HorizontalDivider()
            // Without bodyHtml only the title and divider are shown.
            _answer.bodyHtml?.let { bodyHtml ->
                // List markup and newlines are turned into line breaks before parsing the HTML
                val bodyText = AnnotatedString.fromHtml(
                        bodyHtml.replace("</li>", "<br>")
                                .replace("<li>", "<br>")
                                .replace("\n", "<br>"),
                        linkStyles = TextLinkStyles(SpanStyle(color = LocalGalraroColors.current.textGreen))
                )
                Text(bodyText, Modifier
                        .heightIn(min = 56.dp)
                        .padding(16.dp), color = LocalGalraroColors.current.text54, lineHeight = 28.sp, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * As above, categorySlug is read only when the default view model is first created.
 */
@Composable
fun FaqListScreen(state: SharedAppState, categorySlug: String, flowLabel: String, viewModel: FaqListViewModel = viewModel { FaqListViewModel(state, categorySlug) }) {
    val questions by viewModel.questions.collectAsState(null)
    LaunchedEffect(Unit) {
        // These flow labels jump straight to a fixed detail route, once per entry into
        // composition. Any other label stays on the list.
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
    LazyColumn(Modifier.nestedScroll(rememberNestedScrollInteropConnection()), contentPadding = PaddingValues(bottom = 24.dp), verticalArrangement = Arrangement.Center) {
        // Questions are shown in ascending id order. A null list stays null and renders no rows.
        this.FaqQuestionsList(questions?.sortedBy { it.id }, state)
    }
}

fun LazyListScope.FaqQuestionsList(questions: List<Question>?, state: SharedAppState) {
    // A null list is treated as empty.
    items(items = questions ?: listOf(), contentType = { Question::class }) { _question ->
        Text(_question.title, Modifier
                .heightIn(min = 56.dp)
                .fillMaxWidth()
                .clickable { state.navController.navigate("detail/${_question.id}") }
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(horizontal = 16.dp), style = MaterialTheme.typography.bodyMedium)
        // Only rows not equal to the last element get a divider, so the list ends without one.
        // With a null list there are no rows to compare.
        if (_question != questions?.last()) {
            HorizontalDivider()
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun FaqSearchScreen(state: SharedAppState, viewModel: FaqSearchViewModel = viewModel { FaqSearchViewModel(state) }) {
    val questions by viewModel.questions.collectAsState(null, state.coroutineScope.coroutineContext)
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        state.updateTitle(context)
    }
    val query = remember { mutableStateOf("") }
    val active = remember { mutableStateOf(false) }
    val searchFocus = FocusRequester()
    Box(Modifier
            .fillMaxSize()
            .semantics { isTraversalGroup = true }) {
        // The field trims the query before handing it on. While typing, whitespace-only text
        // becomes null, but an empty field passes "" through. On submit, both empty and blank text
        // become null, and the bar collapses.
        DockedSearchBar(inputField = {
            SearchBarDefaults.InputField(
                    query = query.value,
                    onQueryChange = {
                        query.value = it
                        viewModel.stringQuery.update { query.value.takeIf { it.trim().isNotEmpty() || it.isEmpty() }?.trim() }
                    },
                    onSearch = {
                        active.value = false
                        viewModel.stringQuery.update { (query.value.trim().takeIf { it.isNotEmpty() })?.trim() }
                    },
                    expanded = active.value,
                    onExpandedChange = { active.value = it },
                    placeholder = { Text("Ask a question") },
                    modifier = Modifier
                            .semantics { traversalIndex = 0f },
                    leadingIcon = {
                        Icon(painter = painterResource(R.drawable.search_24px), contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    },
            )
        }, expanded = active.value, onExpandedChange = { active.value = it }, modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(vertical = 16.dp)
                .semantics { traversalIndex = -1f }
                .focusRequester(searchFocus)
        ) {
        }
        // The list stays hidden until the view model emits a non-null value. An empty list still
        // shows an empty column.
        if (questions != null) {
            // The 80dp top padding keeps the first rows below the docked search bar, which sits at
            // the top with 16dp vertical padding.
            LazyColumn(Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection()),
                    contentPadding = PaddingValues(top = 80.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)) {
                FaqQuestionsList(questions, state)
            }
        }
    }
    // Focus is requested after the first composition, once focusRequester has been attached to the
    // bar.
    LaunchedEffect(key1 = Unit) {
        searchFocus.requestFocus()
    }
}
