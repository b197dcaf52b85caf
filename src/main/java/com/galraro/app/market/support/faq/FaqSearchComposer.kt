/*
 * Shows an FAQ search screen: a docked search bar at the top and, once a search has produced
 * results, a list of questions beneath it. The view model's questions flow is the shared state.
 * Submitting a query calls search on the model, clearing the field pushes null into the flow, and
 * the list is drawn only while the collected value is non-null. On first composition the screen
 * sets the app's top bar through the shared app view model and requests focus for the search bar.
 */
package com.galraro.app.market.support.faq

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.galraro.app.market.R
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because DockedSearchBar and SearchBarDefaults.InputField are experimental
 * Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FaqSearchScreen(
    appState: SharedAppState,
    model: FaqSearchViewModel = viewModel(
        factory = viewModelFactory {
            initializer {
                FaqSearchViewModel().also {
                    // The repository is assigned right after construction, so the model has it
                    // before any search can run; the factory runs only when no model exists yet
                    // for this owner.
                    it.supportRepo = appState.marketComponent.provideSupportRepoProvider.get()
                }
            }
        }
    ),
) {
    // The initial value is null, which means no results list is shown. Removing the Job key keeps
    // the app scope's other context elements for collection, while cancellation stays tied to this
    // composition, because a Job in that context would become the collector's parent.
    val questions by model.questions.collectAsState(null, appState.coroutineScope.coroutineContext.minusKey(Job))
    val context = LocalContext.current

    // Keyed on Unit, so the top bar options are set once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        appState.viewModel
            .updateScreenOptions {
                update(
                    topAppBarDisplay = TopAppBarDisplay(
                        title = context.getString(R.string.toolbar_search_hint_faq),
                        { },
                        true,
                        icon = { UpIcon(appState.navController) },
                    )
                )
            }
    }

    var query by remember { mutableStateOf("") }
    var active by remember { mutableStateOf(false) }
    val focusRequester = FocusRequester()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics { isTraversalGroup = true },
        contentAlignment = Alignment.TopStart,
    ) {
        DockedSearchBar(
            inputField = {
                SearchBarDefaults.InputField(
                    query = query,
                    onQueryChange = { query = it },
                    onSearch = {
                        active = false
                        appState.coroutineScope.launch {
                            // Runs in the app's coroutine scope rather than a composition-bound
                            // one, using the query text current when the search was submitted.
                            model.search(query)
                        }
                    },
                    expanded = active,
                    onExpandedChange = { },
                    placeholder = { },
                    leadingIcon = { UpIcon(appState.navController) },
                    trailingIcon = {
                        if (query.isNotBlank())
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .clickable {
                                        query = ""
                                        // Emitting null hides the results list, returning the
                                        // screen to its empty state along with the cleared text.
                                        model.questions.tryEmit(null)
                                    }
                                    .padding(16.dp)
                            )
                    }
                )
            },
            expanded = active,
            onExpandedChange = { active = it },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(vertical = 16.dp)
                .semantics { traversalIndex = 0f }
                .focusRequester(focusRequester)
        ) { }

        // Nothing is shown below the bar while the value is null, either before any search or
        // after clearing. The 80dp top padding keeps the first item clear of the docked bar.
        questions?.let { shown ->
            LazyColumn(
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                contentPadding = PaddingValues(top = 80.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The list takes the value read here: it builds its items later, when a new
                // query may already have set questions to null.
                FaqQuestionsList(shown, appState)
            }
        }
    }

    // Effects run after the composition is applied, so by this point the focusRequester modifier
    // is attached to the search bar.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
