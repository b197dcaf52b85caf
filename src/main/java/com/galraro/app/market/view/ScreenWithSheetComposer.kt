/*
 * Wraps a screen's content with a modal bottom sheet that stays out of composition until shown.
 * The wrapper owns one sheet state and passes it, with the coroutine scope, to the content. It
 * composes the subclass's sheet body only while that state is visible.
 */
package com.galraro.app.market.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class ScreenWithSheetComposer(view: ComposeView) : ScreenComposer(view) {

    /**
     * Called only while the sheet is visible. The returned lambda becomes the sheet body, which
     * can close the sheet through the given scope and state.
     */
    @Composable
    abstract fun sheetContent(
        scope: CoroutineScope,
        sheetState: SheetState,
    ): @Composable ColumnScope.() -> Unit

    /**
     * The content gets the sheet's state in its options, to open the sheet with.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun scaffoldWrapper(
        scope: CoroutineScope,
        content: @Composable (ComposeScreenOptions) -> Unit,
    ) {
        val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        content(ComposeScreenOptions(coroutineScope = scope, sheetState = state))
        // A composed sheet opens at once, so it is composed only while shown.
        if (state.isVisible) {
            val sheet = sheetContent(scope, state)
            // Dismissing hides the sheet through the state, so visibility turns false and the
            // sheet leaves composition.
            ModalBottomSheet(onDismissRequest = { scope.launch { state.hide() } }, sheetState = state, content = sheet)
        }
    }
}
