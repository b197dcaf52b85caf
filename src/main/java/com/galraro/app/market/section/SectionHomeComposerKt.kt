/*
 * Shows a section's home page as a lazy column of rows, which a view model built for the section
 * slug supplies and the shared home row component draws. On first composition it titles the top
 * bar with the section name and adds an up button, while row navigation goes through the home view
 * model.
 */
package com.galraro.app.market.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.galraro.app.market.compose.GenericRow
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.home.HomeViewModel
import com.galraro.app.market.home.RowNavigation
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import kotlinx.coroutines.Job

@androidx.compose.runtime.Composable
fun SectionHomeScreen(
    state: com.galraro.app.market.navigation.SharedAppState,
    slug: String,
    name: String?,
    sectionModel: SectionHomeViewModel = viewModel(
        factory = viewModelFactory {
            initializer {
                // The factory runs only when no view model exists yet for this owner, so a later
                // change of slug reuses the old one.
                SectionHomeViewModel(state.marketComponent.provideCatalogRepo(), slug)
            }
        }
    ),
    homeModel: HomeViewModel = viewModel()
) {
    RowNavigation(homeModel, state)
    // Rows start as null, so nothing is listed before the first emission; collection uses the app
    // scope's context without its Job.
    val rowState by sectionModel.rows.collectAsState(null, state.coroutineScope.coroutineContext.minusKey(Job))
    // Keyed on Unit, so the top bar is set once on entering composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        state.showSectionNavigation(displayName = name)
    }

    LazyColumn(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // While rows are null the column stays empty.
        rowState?.let { rows ->
            items(rows) { row ->
                GenericRow(row, homeModel)
            }
        }
    }
}

/** Titles the top bar with the section's name, with the up button. */
private fun com.galraro.app.market.navigation.SharedAppState.showSectionNavigation(displayName: String?) {
    viewModel.updateScreenOptions {
        update(topAppBarDisplay = TopAppBarDisplay(displayName, icon = { UpIcon(navController) }))
    }
}
