/*
 * Holds the coroutine scope a Compose screen needs, plus optional sheet, snackbar, top bar and
 * navigation settings.
 */
package com.galraro.app.market.view

import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Only the scope is required; every other property defaults to null or false.
 */
data class ComposeScreenOptions(
    var coroutineScope: CoroutineScope,
    var sheetState: SheetState? = null,
    var scaffoldState: SnackbarHostState? = null,
    var topAppBarDisplay: TopAppBarDisplay? = null,
    var hideNavigation: Boolean = false,
)
