/*
 * Shows a screen where a signed-in user deletes their account by typing their profile code. The
 * outer DeleteAccountScreen builds the view model from the shared auth manager and its user
 * repository. It sets the top bar title and up icon, then passes the screen options, the shared
 * model and a pop-back callback to the inner overload. The inner overload reacts to the view
 * model's loading state: Processing disables the button and shows a progress bar, Loaded shows a
 * snackbar, and Completed calls the callback. The deletion runs in the screen options' coroutine
 * scope.
 */
package com.galraro.app.market.user.edit

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.galraro.app.market.compose.ProfileImage
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.navigation.SharedViewModel
import com.galraro.app.market.ui.theme.GalraroTheme
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun DeleteAccountScreen(
    appState: SharedAppState,
    model: DeleteAccountViewModel = viewModel(factory = viewModelFactory {
        // viewModel returns the instance already stored for the current owner, so this initializer
        // runs only the first time the screen has no model yet.
        initializer { DeleteAccountViewModel(appState.viewModel.authManager.userRepo, appState.viewModel.authManager) }
    }),
) {
    val screenOptions = appState.viewModel.screenOptions.collectAsState()
    // Keyed on Unit, the top bar update runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        appState.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = "Delete account",
                    {},
                    icon = { UpIcon(appState.navController) },
                )
            )
        }
    }
    // The trailing lambda is onAccountDeleted, so a Completed deletion pops this screen off the
    // back stack.
    DeleteAccountScreen(screenOptions = screenOptions.value, sharedModel = appState.viewModel, model = model) {
        appState.navController.popBackStack()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteAccountScreen(
    screenOptions: ComposeScreenOptions,
    sharedModel: SharedViewModel,
    model: DeleteAccountViewModel,
    onAccountDeleted: () -> Unit,
) {
    // The profile starts as null until the flow emits. The scope's Job is removed from the
    // context, so collection follows this composable's lifetime while keeping the scope's other
    // context elements.
    val profile = sharedModel.profile.collectAsState(null, screenOptions.coroutineScope.coroutineContext.minusKey(Job))
    val deleteAccountState = model.loadingState.collectAsState()
    // Held with remember, so the typed code survives recomposition but not a configuration change.
    val typedText = remember { mutableStateOf("") }

    if (deleteAccountState.value is LoadingState.Loaded)
        // Keyed on the scaffold state, the snackbar is shown once while the state stays Loaded. A
        // null scaffoldState makes the non-null assertion throw.
        LaunchedEffect(screenOptions.scaffoldState!!) {
            screenOptions.scaffoldState!!.showSnackbar(message = "Account successfully deleted")
        }

    if (deleteAccountState.value is LoadingState.Completed)
        // Keyed on the state value itself, so the callback fires once for each distinct Completed
        // value.
        LaunchedEffect(deleteAccountState.value) {
            onAccountDeleted()
        }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The outer padding calls leave 16dp around the border and 32dp above and below it. The
        // last call pads the content inside the border.
        Row(
            Modifier
                .padding(16.dp)
                .padding(vertical = 16.dp)
                .border(2.dp, GalraroTheme.colors.textRed, shape = RoundedCornerShape(16.dp))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                modifier = Modifier.padding(end = 16.dp),
                imageVector = Icons.Default.Warning,
                contentDescription = "Warning",
                tint = GalraroTheme.colors.textRed
            )
            Text(text = "This will permanently delete all your account information")
        }
        Text(
            text = "We're sorry to see you go",
            modifier = Modifier.padding(bottom = 16.dp),
            color = GalraroTheme.colors.textBlue,
            fontSize = 28.sp,
            fontWeight = FontWeight.Light
        )
        // The profile row appears only after a non-null profile arrives. displayName and code must
        // both be set, or the assertions throw.
        profile.value?.also {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A profile without an image URL passes an empty string to ProfileImage.
                ProfileImage(it.profile.image?.url ?: "")
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = it.profile.displayName!!)
                    Text(text = "Code: ${it.profile.code!!}")
                }
            }
        }
        Text(
            text = "Are you sure?",
            modifier = Modifier.padding(top = 32.dp),
            fontSize = 12.sp
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextField(
                value = typedText.value,
                onValueChange = { typedText.value = it },
                modifier = Modifier.fillMaxWidth(0.6f),
                label = { Text(text = "Enter your code to delete your account") },
            )
            ConstraintLayout {
                val (button, progress) = createRefs()
                // The button is enabled only when the typed text is non-empty, matches the profile
                // code ignoring case, and no deletion is in progress. For code "AB12", typing
                // "ab12" enables it. A missing profile or code falls back to "", which non-empty
                // text can never match, so the button stays disabled.
                Button(
                    onClick = {
                        screenOptions.coroutineScope.launch {
                            // The profile's own code is sent, not the typed text. Enabling
                            // requires a non-null profile and code, so these assertions hold while
                            // the profile is unchanged.
                            model.deleteAccount(profile.value!!.profile.code!!)
                        }
                    },
                    modifier = Modifier.constrainAs(button) {

                    },
                    enabled = typedText.value.equals(
                        profile.value?.profile?.code ?: "",
                        true
                    ) && typedText.value.isNotEmpty() && deleteAccountState.value != LoadingState.Processing,
                    colors = ButtonDefaults.buttonColors(containerColor = GalraroTheme.colors.textRed),
                    content = { Text("Delete account", modifier = Modifier.padding(8.dp)) }
                )
                // While Processing, the progress bar stretches to the button's width and sits 6dp
                // above the button's bottom edge, so it overlays the button.
                if (deleteAccountState.value == LoadingState.Processing)
                    LinearProgressIndicator(
                        modifier = Modifier.constrainAs(progress) {
                            width = Dimension.fillToConstraints
                            start.linkTo(button.start)
                            end.linkTo(button.end)
                            bottom.linkTo(button.bottom, 6.dp)
                        }
                    )
            }
        }
    }
}
