/*
 * Builds the support tab's Compose screen and its navigation helpers. SupportScreen collects FAQ
 * categories from the shared view model and sets the top bar, with its search action, once on
 * entry. It then lists two header rows, a contact button and one CategoryLayout row per category.
 * Tapping a category calls navigateToQuestion, which pushes a typed Category route; the slug
 * overload pushes a Question route, and supportGraph registers the destinations through
 * AppStateFunction.
 */
package com.galraro.app.market.support

import com.galraro.app.market.buy.AppStateFunction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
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
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.galraro.app.market.support.faq.FaqDetailScreen
import com.galraro.app.market.support.faq.FaqListScreen
import com.galraro.app.market.support.faq.FaqSearchScreen
import com.galraro.app.market.R
import com.galraro.app.market.analytics.AnalyticsManager
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.util.IntentUtils
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.google.firebase.analytics.FirebaseAnalytics
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.model.QuestionCategory
import kotlinx.coroutines.Job

/**
 * Renders the support screen: its headers, the contact row and the FAQ categories; the top bar
 * opens the FAQ search.
 */
@Composable
fun SupportScreen(state: SharedAppState) {
    // Starts as null, so the list stays empty until the first value arrives.
    val faqCategories by state.viewModel.faqCategories.collectAsState(null, state.coroutineScope.coroutineContext.minusKey(Job))
    // The context is captured during composition and used later by the effect and the click
    // callbacks, for resource strings and the analytics instance.
    val context = LocalContext.current

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        // The title is read from resources when the effect runs. The search action pushes the
        // Search route onto the back stack.
        state.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = context.getString(R.string.support),
                    actions = {
                        IconButton(
                            onClick = { state.navController.navigate(SupportComposer.Search) },
                            content = ComposableSingletonsSupportComposerKt.searchIcon,
                        )
                    },
                )
            )
        }
    }

    // The nested scroll interop connection passes this list's scrolling on to an enclosing
    // View-based scrolling parent.
    LazyColumn(
        verticalArrangement = Arrangement.Center,
        contentPadding = PaddingValues(top = 16.dp, bottom = 24.dp),
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // The two header rows always come first, followed by the contact row and then the
        // categories once they have loaded.
        item(content = supportHeaderItem)
        item(content = supportSubheaderItem)
        item {
            // The contact row sends an e-mail to support, with the user's code when logged in.
            TextButton(
                onClick = {
                    IntentUtils.contactSupport(
                        context,
                        AnalyticsManager().apply {
                            // FirebaseAnalytics.getInstance runs only when the manager calls get
                            // on this Lazy, not when the manager is built.
                            analytics = dagger.Lazy { FirebaseAnalytics.getInstance(context) }
                        },
                        R.string.support_email,
                        R.string.support_subject,
                        state.marketComponent.provideAuthManagerProvider.get().keyValueManager.persister
                            .getStringOrNull("com.galraro.sdk.user.code"),
                    )
                },
                modifier = Modifier.padding(horizontal = 8.dp),
                content = ComposableSingletonsSupportComposerKt.contactButtonLabel,
            )
        }
        // A null value and an empty list both render no rows.
        faqCategories?.let { categories ->
            items(categories) { category ->
                CategoryLayout(category) {
                    // Each row's lambda captures its own category, so a tap pushes that category's
                    // route.
                    navigateToQuestion(state.navController, category)
                }
            }
        }
    }
}

/** Header rows of the support list, also shown on the sale screen's help section. */
val supportHeaderItem: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSupportComposerKt.categoryTitleHeader

/**
 * The second header row, placed right after supportHeaderItem in the support list.
 */
val supportSubheaderItem: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSupportComposerKt.categoryDescriptionHeader

/**
 * One tappable FAQ category row; SupportScreen passes a call to navigateToQuestion as onClick.
 */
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
        // The title is always shown, in textGreen from the palette that MonoTheme provides.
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

/**
 * This overload lists one category's questions, and the String overload below opens a single
 * answer. Both push onto the back stack, so pressing back returns to the previous page.
 */
fun navigateToQuestion(
    navHostController: NavHostController,
    questionCategory: QuestionCategory
) {
    // A category opens the list of its questions; the route carries its slug and title.
    navHostController.navigate(SupportComposer.Category(questionCategory.slug, questionCategory.title))
}

/** Opens one FAQ answer by its slug. */
fun navigateToQuestion(navHostController: NavHostController, slug: String) {
    // FaqDetailScreen gets this slug back through toRoute, as UserAppStateContent shows for
    // destination 2.
    navHostController.navigate(SupportComposer.Question(slug))
}

/**
 * The Support tab's destinations: the FAQ books (Support), the questions of one book (Category),
 * the FAQ search and one answer (Question).
 */
fun NavGraphBuilder.supportGraph(appState: SharedAppState) {
    // The graph is built by AppStateFunction, created with the app state and the constant 17 and
    // invoked on this builder.
    AppStateFunction(appState, 17).invoke(this)
}
