/*
 * Renders one of several small UI pieces chosen by classId, all driven by a single shared State
 * whose value type depends on the branch: a number for the thumb icons, a Boolean for the text
 * labels and bell icons, and ComposeScreenOptions for the top app bar. Because state.value is cast
 * again on every read, pairing a classId with a State of another type throws ClassCastException
 * during composition. Branch 5 builds the whole top bar and gets its title by creating a second
 * instance over the same state with classId 4.
 */
package com.galraro.app.market.sale

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import com.galraro.app.market.R
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.ui.theme.White100
import com.galraro.app.market.ui.theme.White70
import com.galraro.app.market.view.ComposeScreenOptions

// classId selects which composable body this instance renders.
internal class SaleComposerLambda40(
    private val state: State<Any?>,
    private val classId: Int
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Any classId outside 0 to 5 falls through to the thumb-up icon.
        when (classId) {
            0 -> {
                // Only -1 marks thumb down as selected: -1 gives the filled icon, the description
                // "Thumb down selected" and iconGreen, while 0 or 1 give the outlined icon in
                // textBlueGray300.
                Icon(
            imageVector = if ((state.value as Number).toInt() == -1) Icons.Default.ThumbDown else Icons.Outlined.ThumbDown,
            contentDescription = "Thumb down ${if ((state.value as Number).toInt() == -1) "selected" else "unselected"}",
            tint = if ((state.value as Number).toInt() == -1) {
                LocalGalraroColors.current.iconGreen
            } else {
                LocalGalraroColors.current.textBlueGray300
            }
        )
            }

            1 -> {
                // True shows the check-hint string and false shows the login string.
                Text(
            text = if (state.value as Boolean) stringResource(R.string.esn_check_hint) else stringResource(R.string.esn_login)
        )
            }

            2 -> {
                // True means already subscribed, so the label offers unsubscribe.
                Text(
            text = if (state.value as Boolean) stringResource(R.string.unsubscribe) else stringResource(R.string.subscribe)
        )
            }

            3 -> {
                // A filled bell while subscribed describes the action it offers, which is to
                // unsubscribe.
                if (state.value as Boolean) {
                    Icon(Icons.Filled.Notifications, contentDescription = "Unsubscribe")
                } else {
                    Icon(Icons.Filled.NotificationsNone, contentDescription = "Subscribe")
                }
            }

            // If topAppBarDisplay or its title is null, nothing is emitted and the bar title stays
            // empty.
            4 -> {
                (state.value as ComposeScreenOptions).topAppBarDisplay?.title?.let { Text(text = it) }
            }

            5 -> {
                // A null topAppBarDisplay still shows the bar, because only hidden == true removes
                // it.
                if ((state.value as ComposeScreenOptions).topAppBarDisplay?.hidden != true) {
                    // Missing actions become an empty lambda, so TopAppBar always gets a non-null
                    // actions slot.
                    val value: @Composable RowScope.() -> Unit = (state.value as ComposeScreenOptions).topAppBarDisplay?.actions ?: {}
                    // The title slot reuses branch 4 through a new instance that reads the same
                    // state.
                    TopAppBar(
                    title = { SaleComposerLambda40(state, 4)() },
                    // Light themes use the primary color as the bar background.
                    colors = TopAppBarColors(
                        if (MaterialTheme.colorScheme.background.luminance() > 0.5) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerHigh,
                        MaterialTheme.colorScheme.primary,
                        White100,
                        White100,
                        White100,
                        White70
                    ),
                    navigationIcon = (state.value as ComposeScreenOptions).topAppBarDisplay?.icon ?: {},
                    actions = value
                )
                }
            }

            else -> {
                // Only 1 marks thumb up as selected, the mirror of branch 0, so the two thumbs
                // cannot both show as selected.
                Icon(
            imageVector = if ((state.value as Number).toInt() == 1) Icons.Default.ThumbUp else Icons.Outlined.ThumbUp,
            contentDescription = "Thumb up ${if ((state.value as Number).toInt() == 1) "selected" else "unselected"}",
            tint = if ((state.value as Number).toInt() == 1) {
                LocalGalraroColors.current.iconGreen
            } else {
                LocalGalraroColors.current.textBlueGray300
            }
        )
            }
        }
    }
}
