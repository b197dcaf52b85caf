package com.galraro.app.market.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.model.QuestionCategory

/**
 * Renders the support screen with the FAQ categories.
 */
@Composable
fun SupportScreen(state: SharedAppState) {
    // Starts as null, so the list stays empty until the first value arrives.
    val faqCategories by state.viewModel.faqCategories.collectAsState(null, state.coroutineScope.coroutineContext)
    val context = LocalContext.current

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    // Leaving and returning calls init again.
    LaunchedEffect(Unit) {
        state.viewModel.init(context)
    }

    LazyColumn(
        verticalArrangement = Arrangement.Center,
        contentPadding = PaddingValues(top = 16.dp, bottom = 24.dp),
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // A null value and an empty list both render no rows.
        faqCategories?.let { categories ->
            items(categories) { category ->
                CategoryLayout(category) {
                    navigateToQuestion(state.navHostController, category.id)
                }
            }
        }
    }
}

@Composable
fun CategoryLayout(
    category: QuestionCategory,
    onClick: () -> Unit
) {
    // clickable comes before both paddings, so the whole row, padding included, takes taps and
    // shows the ripple. The paddings add up to 24dp on each side and 8dp at top and bottom, inside
    // a row at least 56dp tall.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable(onClick = onClick)
            .padding(8.dp)
            .padding(horizontal = 16.dp),
    ) {
        Text(
            category.title,
            color = LocalGalraroColors.current.textGreen,
            style = MaterialTheme.typography.titleMedium
        )
        // Description is optional. When it is null, only the title is shown.
        category.description?.let {
            Text(it, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

fun navigateToQuestion(
    navHostController: NavHostController,
    questionCategoryId: String
) {
    // The route carries only the category id, so the question screen must look up the rest from
    // it.
    navHostController.navigate(SupportComposer.Question(questionCategoryId))
}
