/*
 * Renders the settings screen and the licences screen. SettingsScreen collects the theme,
 * notification and profile-start flows from its model and the login state from the shared app
 * model, and writes every change straight back through the model's setters. The theme dialog shows
 * while a local flag is set and reports the choice through the same model. Both screens set the
 * shared top bar once on entry.
 */
package com.galraro.app.market.settings

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.buy.AppStateFunction
import com.galraro.app.market.login.LoginComposer
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import kotlinx.coroutines.launch

/**
 * The app's settings: theme, notifications, opening on the profile, the licences, and logging in
 * or out.
 */
@Composable
fun SettingsScreen(
    state: SharedAppState,
    model: SettingsViewModel = viewModel { AppStateFunction(state, 16).invoke(this) as SettingsViewModel },
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loggedIn by state.viewModel.authBroadcast.collectAsState()
    val theme by model.theme.collectAsState()
    val notifications by model.notifications.collectAsState()
    val profile by model.profile.collectAsState()
    var themeDialog by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        state.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = context.getString(R.string.title_activity_settings),
                    icon = settingsTopBarNavIcon,
                )
            )
        }
    }
    // The two arrays are parallel: index i of the keys is the stored value, and index i of the
    // names is its label.
    val themeKeys = stringArrayResource(R.array.preferences_theme_keys)
    val themeNames = stringArrayResource(R.array.preferences_theme_display)
    // A stored theme missing from the keys gives -1, which is clamped to 0. For example, an
    // unknown key shows themeNames[0], and the first radio is checked.
    val selected = themeKeys.indexOf(theme).coerceAtLeast(0)
    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())) {
        SettingsRow(onClick = { themeDialog = true }) {
            Column {
                Text(stringResource(R.string.pref_name_theme))
                Text(themeNames[selected], style = MaterialTheme.typography.bodySmall)
            }
        }
        // Tapping the row flips the current value, while the switch passes its new state, so both
        // paths end in the same setter.
        SettingsRow(onClick = { model.setNotifications(!notifications) }) {
            Text(stringResource(R.string.pref_name_notifications), modifier = Modifier.weight(1f))
            Switch(checked = notifications, onCheckedChange = { model.setNotifications(it) })
        }
        SettingsRow(onClick = { model.setProfileStart(!profile) }) {
            Text(stringResource(R.string.pref_name_start_profile), modifier = Modifier.weight(1f))
            Switch(checked = profile, onCheckedChange = { model.setProfileStart(it) })
        }
        HorizontalDivider()
        SettingsRow(onClick = { state.navController.navigate(SettingsComposer.Licenses) }) {
            Text(stringResource(R.string.pref_name_licenses))
        }
        // When logged in, the row logs out in a coroutine and shows the toast only after logout
        // returns. When logged out, it opens the login graph.
        SettingsRow(onClick = {
            if (loggedIn) {
                scope.launch {
                    model.logout()
                    Toast.makeText(context, R.string.toast_log_out, Toast.LENGTH_SHORT).show()
                }
            } else {
                state.navController.navigate(LoginComposer.AuthGraph)
            }
        }) {
            // The label shows the login text when not logged in and the log-out text otherwise.
            Text(stringResource(if (!loggedIn) R.string.login else R.string.action_log_out))
        }
    }
    // The dialog gets the clamped index, so its checked radio matches the label shown in the row
    // above.
    if (themeDialog) {
        ThemeAlertDialog({ themeDialog = false }, model, themeKeys, themeNames, selected)
    }
}

/**
 * Shared row shape for the settings list: the whole row is the tap target, at least 56 dp tall,
 * with its children pushed to both ends.
 */
@Composable
private fun SettingsRow(onClick: () -> Unit, content: @Composable () -> Unit) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .heightIn(min = 56.dp)
        .padding(horizontal = 16.dp, vertical = 4.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
) { content() }

/** Picks the theme; the choice is stored and applied at once. */
@Composable
fun ThemeAlertDialog(
    onDismiss: () -> Unit,
    viewModel: SettingsViewModel,
    themeKeys: Array<String>,
    themeNames: Array<String>,
    selectedIndex: Int,
) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.pref_name_theme)) },
        text = {
            Column {
                // Choosing a row first stores the key, then applies dark mode through
                // MarketApplication with that same key, then closes the dialog.
                themeKeys.forEachIndexed { index, key ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(selected = index == selectedIndex, onClick = {
                                viewModel.setTheme(key)
                                MarketApplication.setDarkMode(context, key)
                                onDismiss()
                            })
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null, so the radio takes no taps of its own; the row's
                        // selectable handles them and makes the whole row the target.
                        RadioButton(selected = index == selectedIndex, onClick = null)
                        Text(themeNames[index], modifier = Modifier.padding(start = 16.dp))
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/** The open-source libraries the app is built with, and their licence. */
@Composable
fun LicensesScreen(state: SharedAppState) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        state.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = context.getString(R.string.pref_name_licenses),
                    icon = settingsTopBarNavIcon,
                )
            )
        }
    }
    val libraries = stringArrayResource(R.array.licenses_libraries)
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Every library gets the same Apache licence line, because the array supplies only the
        // library names.
        items(libraries.toList()) { library ->
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(library)
                Text(stringResource(R.string.licenses_apache), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
