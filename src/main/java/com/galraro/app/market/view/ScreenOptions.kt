/*
 * Builds the options a screen hands to its scaffold. rememberTopAppBarDisplay and
 * rememberScreenOptions cache their objects with remember and rebuild only when a key differs from
 * the previous call; update derives a changed copy outside composition. A typical chain remembers
 * a display, passes it to rememberScreenOptions, and later calls update on the result to swap the
 * sheet, snackbar host or display while the scope stays the same. The default title is read from
 * the app_name string through the current context.
 */
package com.galraro.app.market.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.galraro.app.market.R
import kotlinx.coroutines.CoroutineScope

/**
 * Defaults are built again on every call, and TopAppBarDisplay compares by identity, so the
 * remember below only stays stable when callers pass a remembered display.
 */
@Composable
fun rememberScreenOptions(
    scope: CoroutineScope,
    sheetState: SheetState? = null,
    snackbarHostState: SnackbarHostState? = null,
    topAppBarDisplay: TopAppBarDisplay =
        TopAppBarDisplay(title = LocalContext.current.getString(R.string.app_name)),
) =
    remember(scope, sheetState, snackbarHostState, topAppBarDisplay) {
        // The snackbar host is stored under scaffoldState.
        ComposeScreenOptions(
            coroutineScope = scope,
            sheetState = sheetState,
            scaffoldState = snackbarHostState,
            topAppBarDisplay = topAppBarDisplay,
        )
    }

/**
 * Lambda keys compare by identity, so pass stable lambdas or the display is rebuilt each
 * recomposition. The icon defaults to an empty composable here but to null in TopAppBarDisplay.
 */
@Composable
fun rememberTopAppBarDisplay(
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    hidden: Boolean = false,
    icon: (@Composable () -> Unit)? = {},
) =
    remember(title, actions, hidden, icon) {
        // A new title, say after a rename, gives a new display instance, and as a key of
        // rememberScreenOptions that also rebuilds the options.
        TopAppBarDisplay(title = title, actions = actions, hidden = hidden, icon = icon)
    }

/**
 * Keeps the coroutine scope and copies the other fields unless overridden. backPressManaged is not
 * copied: it resets to false unless passed.
 */
fun ComposeScreenOptions.update(
    sheetState: SheetState? = this.sheetState,
    snackbarHostState: SnackbarHostState? = this.scaffoldState,
    topAppBarDisplay: TopAppBarDisplay? = this.topAppBarDisplay,
    backPressManaged: Boolean = false,
) =
    ComposeScreenOptions(
        coroutineScope = this.coroutineScope,
        sheetState = sheetState,
        scaffoldState = snackbarHostState,
        topAppBarDisplay = topAppBarDisplay,
        backPressManaged,
    )
