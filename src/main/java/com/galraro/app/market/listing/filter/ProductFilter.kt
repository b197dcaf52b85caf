/*
 * Draws a header row with a Done button, then the given filter options. Each tap toggles the
 * tapped choice on its option in place and passes the same, now changed, list to onChange. Done
 * hides the sheet through the coroutine scope, because hiding suspends. With null filters, only
 * the header row shows.
 */
package com.galraro.app.market.listing.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galraro.app.market.sell.tradein.TradeinFilters
import com.galraro.sdk.logic.form.toggleChoice
import com.galraro.sdk.model.FilterOption
import kotlinx.coroutines.launch

/**
 * A product's filters in a bottom sheet: tapping a choice checks it (or unchecks it) and hands the
 * filters on at once; Done closes the sheet.
 */
@Composable
fun ProductFilter(state: SheetState, filters: List<FilterOption>?, onChange: (List<FilterOption>) -> Unit) {
    val scope = rememberCoroutineScope()
    // Bumped on every change, so the chips show the choices just checked
    var changes by remember { mutableIntStateOf(0) }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("Filter", style = MaterialTheme.typography.titleMedium)
        // Done only hides the sheet; the choices were already handed on with each tap.
        TextButton(onClick = { scope.launch { state.hide() } }) { Text("Done") }
    }
    filters?.let {
        // The counter goes up after the toggle and before onChange. The options are changed in
        // place, and the list passed on stays the same object.
        TradeinFilters(it, changes) { option, choice ->
            option.toggleChoice(choice)
            changes++
            onChange(it)
        }
    }
}
