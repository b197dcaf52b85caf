package com.galraro.app.market.esn

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import coil3.compose.AsyncImage
import com.galraro.app.market.R
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.compose.getUrlOrNull
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.model.Deal
import com.galraro.sdk.model.EsnResult
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.launch

// Screen for checking a device's ESN: search field, results list, and loading / error banners.
@Composable
fun EsnCheckScreen(
    sharedAppState: SharedAppState,
    viewModel: EsnViewModel = viewModel {
        EsnViewModel(sharedAppState.viewModel.esnController)
    }
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val esnValue by viewModel.esn.collectAsState()
    val credits by viewModel.credits.collectAsState()
    val esnCheckResult by viewModel.esnCheck.collectAsState()
    val loadingState by viewModel.loadingState.collectAsState()
    val extractedEsnOptions by viewModel.extractedEsnOptions.collectAsState()
    val esnTextExtractedFromImage by viewModel.esnTextExtractedFromImage.collectAsState()
    // Starts as false until the auth flow emits, so the first frame shows "Log In" and the camera
    // and search paths treat the user as signed out.
    val isAuthenticated by sharedAppState.viewModel.authBroadcast.collectAsState(initial = false)
    var showBuyDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, so the user (and with it the credit count) is refreshed once per entry into
    // the composition, not on every recomposition.
    LaunchedEffect(Unit) {
        sharedAppState.refreshUser(context)
    }

    Column {
        Surface(
            tonalElevation = 4.dp,
            shadowElevation = 4.dp
        ) {
            // Input and camera button are both disabled while a request is loading, which keeps a
            // second confirmation from starting over one in flight.
            RoundedTextField(
                search = esnValue,
                onValueChange = viewModel::onEsnInput,
                onSearch = {
                    coroutineScope.launch { viewModel.confirmEsn(isAuthenticated) }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = loadingState !is LoadingState.Loading,
                placeholder = {
                    Text(
                        text = "Please enter your ESN",
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                },
                leadingIcon = {
                    val cameraPermissionsState = rememberPermissionState(
                        permission = Manifest.permission.CAMERA,
                        onPermissionDenied = {
                            coroutineScope.launch {
                                // Runs in a coroutine because emit suspends; a denial is only
                                // reported, and the user has to tap the camera again to retry.
                                sharedAppState.popUpErrorStream.emit("Camera permission denied")
                            }
                        },
                        onPermissionGranted = {}
                    )

                    val cameraLauncher = rememberCameraPickerLauncher(
                        onResult = { file ->
                            coroutineScope.launch {
                                // isAuthenticated is the value captured when this lambda was last
                                // built, so a login change between tap and result may not be seen
                                // here.
                                viewModel.onImageResult(file.toImageBitmap(), isAuthenticated = isAuthenticated)
                            }
                        },
                        onFailure = {

                        },
                        onCancelled = {}
                    )
                    IconButton(
                        onClick = {
                            if (cameraPermissionsState.status == PermissionStatus.Granted) {
                                // The camera opens only once permission is already granted; the
                                // first tap only asks for permission and does not open the camera
                                // when it is granted.
                                cameraLauncher.launch()
                            } else {
                                cameraPermissionsState.launchPermissionRequest()
                            }
                        },
                        enabled = loadingState !is LoadingState.Loading,
                        content = {
                            Icon(
                                imageVector = Icons.Default.CameraAlt,
                                contentDescription = "Camera",
                                tint = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    )
                },
                trailingIcon = {
                    TextButton(
                        content = {
                            Text(
                                text = if (isAuthenticated) "$credits Credits" else "Log In",
                                style = MaterialTheme.typography.bodyLarge
                            )
                        },
                        onClick = {
                            if (isAuthenticated) {
                                // Signed-out users get no action from this button even though it
                                // reads "Log In".
                                showBuyDialog = true
                            }
                        }
                    )
                }
            )

            if (showBuyDialog) {
                BuyCreditsDialog(
                    sharedAppState = sharedAppState,
                    context = context,
                    onConsume = {
                        showBuyDialog = false
                        coroutineScope.launch {
                            // After credits are bought, confirmation always runs as authenticated,
                            // whatever the auth flow holds at that moment.
                            viewModel.confirmEsn(true)
                        }
                    },
                    onDismiss = { showBuyDialog = false }
                )
            }
        }

        ErrorBanner(loadingState)

        // Results show only in the Loaded state; an error leaves the list empty and ErrorBanner
        // above shows the state.
        when (loadingState) {
            is LoadingState.Loaded -> LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp),
                content = {
                    item {
                        // All results sit in one lazy item, so the list is built in full rather
                        // than lazily; a null result draws nothing.
                        esnCheckResult?.forEach { EsnResultLayout(it, Modifier) }
                    }
                }
            )

            is LoadingState.Loading -> CircularProgressIndicator(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally)
            )

            else -> Unit
        }

        // The dialog shows while there are candidate ESNs from the photo. It has no confirm
        // button, and closing it clears the list.
        if (extractedEsnOptions.isNotEmpty()) {
            AlertDialog(
                onDismissRequest = {
                    viewModel.clearExtractedEsnOptions()
                },
                confirmButton = {},
                title = {
                    Text(
                        text = "Esn could not be determined \uD83D\uDE31",
                        style = MaterialTheme.typography.titleLarge,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                },
                text = {
                    Column {
                        Text(text = "Following options were detected:")
                        // Choosing an option passes it in as already confirmed. This dialog only
                        // closes once the view model clears the options.
                        extractedEsnOptions.forEach { option ->
                            FilledIconButton(
                                content = { Text(text = option) },
                                onClick = {
                                    viewModel.onEsnInput(
                                        esnString = option,
                                        isConfirmed = true
                                    )
                                }
                            )
                        }
                    }
                }
            )
        }

        // Keeps confirming the ESN read from a photo until a result arrives or the field is cleared.
        LaunchedEffect(
            key1 = esnTextExtractedFromImage,
            block = {
                if (esnTextExtractedFromImage) {
                    // Each pass waits for its confirmation to finish (join) before the exit checks
                    // run, so attempts never overlap. The loop stops only when a result is present
                    // or the field is empty. A failed confirmation that leaves both unchanged
                    // starts another attempt at once.
                    while (true) {
                        coroutineScope.launch {
                            // Auth is read from the flow's current value instead of the collected
                            // isAuthenticated, because this effect is keyed only on the image flag
                            // and would otherwise keep the value captured at launch.
                            val authenticated = sharedAppState.viewModel.authBroadcast.value
                            // Signed-out users are always sent through; signed-in users need at
                            // least one credit. With zero credits the flag is cleared and this
                            // pass ends, but the loop still runs until a result or an empty field
                            // stops it.
                            if (viewModel.credits.value >= 1 || !authenticated) {
                                viewModel.confirmEsn(authenticated)
                            } else {
                                viewModel.setEsnExtractedFromImage(false)
                            }
                        }.join()
                        if (viewModel.esnCheck.value != null) break
                        // esnValue here is the delegated state captured by this effect, not
                        // re-read from the view model, so typing after launch may not reach this
                        // check.
                        if (esnValue.isEmpty()) break
                    }
                    // Clearing the flag changes the effect key, which cancels and restarts the
                    // effect; with the flag false the restart does nothing.
                    viewModel.setEsnExtractedFromImage(false)
                }
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoundedTextField(
    search: String,
    onValueChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?
) {
    DockedSearchBar(
        inputField = {
            SearchBarDefaults.InputField(
                query = search,
                onQueryChange = onValueChange,
                onSearch = onSearch,
                expanded = false,
                onExpandedChange = {},
                enabled = enabled,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon
            )
        },
        expanded = false,
        onExpandedChange = {},
        modifier = modifier,
        shadowElevation = 8.dp
    ) {
    }
}

@Composable
fun EsnDealLayout(
    deal: Deal,
    modifier: Modifier
) {
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .heightIn(min = 56.dp)
            .fillMaxWidth(1.0f)
            .clickable { context.launchDeal(deal.redirectUrl) },
        content = {
            AsyncImage(
                model = deal.image.getUrlOrNull(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .width(100.dp)
                    .padding(start = 16.dp, end = 4.dp)
            )
            Text(
                text = deal.text,
                modifier = Modifier.fillMaxWidth(1.0f)
            )
        }
    )
}

@Composable
fun EsnResultLayout(
    esnResult: EsnResult,
    modifier: Modifier
) {
    // A result with no category, no summary and no description (null or empty) draws nothing
    // rather than an empty card.
    if (esnResult.category.isEmpty() && esnResult.summary.isEmpty() && esnResult.description.isNullOrEmpty()) return
    val title = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Light,
                fontSize = 16.sp
            )
        ) {
            append(esnResult.category)
        }
        // The newline is added even when category is empty, so a result with only a summary starts
        // with a blank line.
        append("\n")
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            )
        ) {
            append(esnResult.summary)
        }
        // An empty but non-null description still adds a trailing newline.
        if (esnResult.description != null) {
            append("\n")
            append(esnResult.description)
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(
                color = colorResource(
                    when (esnResult.level) {
                        "danger" -> R.color.galraro_red_light_12
                        "warning" -> R.color.galraro_yellow_light_12
                        else -> R.color.galraro_green_light_12
                    }
                ),
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 3.dp,
                color = colorResource(
                    when (esnResult.level) {
                        "danger" -> R.color.galraro_red_light
                        "warning" -> R.color.galraro_yellow_light
                        else -> R.color.galraro_green_light
                    }
                ),
                shape = MaterialTheme.shapes.medium
            )
            .padding(16.dp),
        content = {
            when (esnResult.level) {
                "danger" -> Icon(
                    imageVector = Icons.Default.ErrorOutline,
                    contentDescription = "Exclamation mark surrounded by circle",
                    tint = LocalGalraroColors.current.textRed
                )

                "warning" -> Icon(
                    imageVector = Icons.Default.WarningAmber,
                    contentDescription = "Exclamation mark surrounded by triangle",
                    tint = LocalGalraroColors.current.textBlue
                )

                else -> Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Check",
                    tint = LocalGalraroColors.current.textGreen
                )
            }
            Text(
                text = title,
                lineHeight = 20.sp,
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(start = 16.dp)
            )
        }
    )
}

/**
 * Registers the ESN check route, with a deep link so the screen can also be opened from an https
 * link on that base path.
 */
fun NavGraphBuilder.esnGraph(sharedAppState: SharedAppState) {
    composable<EsnCheckComposer.Check>(
        deepLinks = listOf(
            navDeepLink<EsnCheckComposer.Check>(basePath = "https://shop.example/esn")
        )
    ) {
        EsnCheckScreen(sharedAppState)
    }
}
