/*
 * Builds the home top bar's actions as a RowScope lambda, navigating by writing a toEvent result
 * into model.navigationEvent. The expanded flag is remembered across recompositions, so the
 * overflow menu opens from the more button and closes on dismissal.
 */
package com.galraro.app.market.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.galraro.app.market.compose.toEvent
import com.galraro.app.market.search.SearchComposer
import com.galraro.app.market.settings.SettingsComposer

// Home top bar actions: a search button and an overflow menu with a settings entry.
fun homeMenuActions(model: HomeViewModel): @Composable RowScope.() -> Unit = {
    var expanded by remember { mutableStateOf(false) }
    IconButton(
        onClick = { model.navigationEvent.value = SearchComposer.Search(null).toEvent() },
        content = searchIcon
    )
    IconButton(
        onClick = { expanded = true },
        content = moreIcon
    )
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false }
    ) {
        // Settings goes through the same navigationEvent as the search button, which opens Search
        // with a null argument.
        DropdownMenuItem(
            text = settingsMenuItem,
            onClick = { model.navigationEvent.value = SettingsComposer.Settings.toEvent() }
        )
    }
}
