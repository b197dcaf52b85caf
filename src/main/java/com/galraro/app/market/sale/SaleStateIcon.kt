/*
 * Draws one of seven small sale-screen elements, chosen by classId, from one shared
 * MutableState<Any>. Branches 0 and 6 are buttons: their clicks write true or false back into the
 * state, so the caller learns of a click by observing that state. The other branches only read the
 * state to pick an icon, a text or a tint. Branch 3 accepts any Number and truncates it with
 * toInt, so a Double of 2.7 counts as step 2 and shows Done. The caller must pair each classId
 * with a state of the matching type.
 */
package com.galraro.app.market.sale

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.galraro.app.market.R

/**
 * Renders one top-bar or field element chosen by classId; any value above 6 falls back to the
 * dropdown trailing icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SaleStateIcon(state: MutableState<Any>, classId: Int) {
    // The state holds a Boolean for every branch except 3, where it holds a step number; a
    // mismatched value throws ClassCastException.
    when (classId) {
        // This branch only ever writes true. Nothing here sets the flag back, so it stays true
        // until the caller changes it.
        0 -> {
            // Setting true here signals the back request to whoever observes the state.
            IconButton(onClick = { state.value = true }) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back"
                )
            }
        }

        1 -> {
            // Reads the state as the menu's expanded flag but never writes it, so opening and
            // closing the menu are left to the caller.
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
        }

        2 -> {
            // Logged-in users may comment, others are asked to log in
            Text(
                stringResource(
                    if (state.value as Boolean) R.string.add_a_comment else R.string.comments_login
                )
            )
        }

        // Steps other than 2, including 0 and 1, show the forward arrow.
        3 -> {
            // Step 2 is the last step
            Icon(
                if ((state.value as Number).toInt() == 2) Icons.Filled.Check else Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = if ((state.value as Number).toInt() == 2) "Done" else "Next"
            )
        }

        4 -> {
            // Delete and reorder icons use the primary color while their mode is active.
            Icon(
                Icons.Filled.Delete,
                contentDescription = "Delete",
                tint = if (state.value as Boolean) MaterialTheme.colorScheme.primary else LocalContentColor.current
            )
        }

        // Uses the same read-only tint rule as branch 4, keyed on the reorder flag.
        5 -> {
            Icon(
                Icons.Filled.Reorder,
                contentDescription = "Reorder",
                tint = if (state.value as Boolean) MaterialTheme.colorScheme.primary else LocalContentColor.current
            )
        }

        // Unlike branch 0, this button writes false, so one Boolean state can be switched on
        // elsewhere and switched off here.
        6 -> {
            // Setting false closes whatever this state keeps open.
            IconButton(onClick = { state.value = false }) {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = "Close"
                )
            }
        }

        else -> {
            // Behaves exactly like branch 1, so a classId of 7, -1 or any other unlisted value
            // still needs a Boolean state.
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
        }
    }
}
