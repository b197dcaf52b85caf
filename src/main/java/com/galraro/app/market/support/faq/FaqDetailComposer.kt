/*
 * Shows one FAQ answer screen. A view model built from the support repo provider and the question
 * slug exposes an answer flow, which the screen collects into state. On first composition, a
 * launched effect replaces the shared top app bar with a support title, a search action and an up
 * icon. Nothing is drawn until an answer arrives; then a scrollable column shows the title, a
 * divider and the HTML body as styled annotated text.
 */
package com.galraro.app.market.support.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.galraro.app.market.R
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.support.SupportComposer
import com.galraro.app.market.ui.theme.GalraroTheme
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import kotlinx.coroutines.Job

/**
 * The default model comes from a factory whose initializer captures appState and questionSlug, so
 * both must be ready before the view model is first created.
 */
@Composable
fun FaqDetailScreen(
    appState: SharedAppState,
    questionSlug: String,
    model: AnswerViewModel = viewModel(
        factory = viewModelFactory {
            initializer {
                AnswerViewModel(appState.marketComponent.provideSupportRepoProvider.get(), questionSlug)
            }
        },
    ),
) {
    // Starts as null; the Job key is removed from the app scope's context so collection keeps the
    // composition's own job and is cancelled when the screen leaves composition, while other
    // context elements such as the dispatcher still apply.
    val answer by model.answerFlow.collectAsState(null, appState.coroutineScope.coroutineContext.minusKey(Job))
    val context = LocalContext.current
    // Keyed on Unit, so the top bar is set once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        appState.viewModel.updateScreenOptions {
            // The title string is resolved from the captured context when the effect runs, not by
            // the bar itself.
            update(topAppBarDisplay = TopAppBarDisplay(
                title = context.getString(R.string.support),
                actions = {
                    IconButton(
                        onClick = {
                            appState.navController.navigate(SupportComposer.Search)
                        },
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.search),
                            contentDescription = "Search",
                        )
                    }
                },
                icon = { UpIcon(appState.navController) },
            ))
        }
    }
    // While the answer is still null the screen shows no content and no loading indicator.
    answer?.let { answer ->
        Column(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            // A null title falls back to the literal text "No question"; the minimum height keeps
            // a short title at least 56 dp tall.
            Text(
                text = answer.title ?: "No question",
                modifier = Modifier
                    .heightIn(min = 56.dp)
                    .padding(16.dp),
            )
            HorizontalDivider()
            // With no body, only the title and divider appear. For example, "<li>A</li>\nB"
            // becomes "<br>A<br><br>B" before parsing, so each item and line starts on a new line.
            answer.bodyHtml?.let { html ->
                // List markup and newlines are turned into line breaks before parsing the HTML.
                Text(
                    text = AnnotatedString.fromHtml(
                        html.replace("</li>", "<br>")
                            .replace("<li>", "<br>")
                            .replace("\n", "<br>"),
                        linkStyles = TextLinkStyles(SpanStyle(color = GalraroTheme.colors.textGreen)),
                    ),
                    modifier = Modifier
                        .heightIn(min = 56.dp)
                        .padding(16.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = GalraroTheme.colors.text54,
                    lineHeight = 28.sp,
                )
            }
        }
    }

}
