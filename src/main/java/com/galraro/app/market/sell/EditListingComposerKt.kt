/*
 * Composables for the seller's two listing screens, create and edit, both driven by view models
 * whose state flows they collect. Creating goes through a PayPal gate (PaypalConnect) while the
 * model reports a link or a pending e-mail check, then a spinner or error until the form arrives,
 * then FormStepper, a title strip and an AnimatedContent. That content shows
 * CreateListingFormFields for each group index and CreateListingUploadPhotos once stepIndex passes
 * the last group. Editing has an outer EditListingScreen that sets the app bar and handles the
 * refresh flag, and an inner one that draws the form above EditListingBottomBar. A flag in the
 * default shared preferences, under CHECK_VERIFY_PAYPAL, records that the seller chose to skip the
 * PayPal e-mail check, and it is passed to onStart on every reload.
 */
package com.galraro.app.market.sell

import android.net.Uri
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.rememberTooltipState
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import com.galraro.app.market.compose.StandaloneFormLayout
import com.galraro.app.market.photo.ImageManagementComposer
import com.galraro.app.market.view.TopAppBarDisplay
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil3.compose.rememberAsyncImagePainter
import com.galraro.app.market.R
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.compose.StandaloneFormGroupLayout
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.ui.theme.YellowLight
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.Listing
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.LoadingState.Error
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Draws one group of the server's form, picked by formIndex, with the submit row at its bottom. An
 * error state puts a banner above the fields. An index past the last group draws nothing here,
 * because that index belongs to the photo step. The fee passed as priceFeePercent comes straight
 * from the repository held by the model.
 */
@Composable
fun CreateListingFormFields(
    form: Form?,
    formIndex: Int,
    loadingState: LoadingState,
    submitIsLoading: Boolean,
    model: CreateFormViewModel
) {
    // This scope belongs to the composition, so a processPage started from this step is cancelled
    // once AnimatedContent removes the step from the composition.
    val scope = rememberCoroutineScope()
    // The state is created here so that it can be handed to the group layout and also read below.
    // canScrollBackward becomes true as soon as the fields are scrolled away from the top, and
    // that is what brings in the divider.
    val scrollState = rememberScrollState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        if (loadingState is Error) {
            ErrorBanner(loadingState)
        }

        if (scrollState.canScrollBackward) HorizontalDivider()

        if (form != null) {
            // Guards the index. With 3 groups, indices 0 to 2 draw fields, and index 3 (the photo
            // step) draws nothing here.
            if (form.groups.size > formIndex) {
                val group = form.groups[formIndex]
                StandaloneFormGroupLayout(
                    group = group,
                    error = form.error,
                    priceHelp = form.priceHelp,
                    priceFeePercent = model.listingRepo.fees,
                    showDescription = false,
                    scrollState = scrollState
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("* Required")
                        // Before the last step this checks the group with the server and moves
                        // on; on the last step it posts the whole form, which creates the listing.
                        Button(
                            onClick = { scope.launch { model.processPage() } },
                            enabled = !submitIsLoading
                        ) {
                            // With 3 groups, indices 0 and 1 read "Next" and index 2 shows the
                            // continue string, because only the last group submits the whole form.
                            Text(if (formIndex < form.groups.size - 1) "Next" else stringResource(R.string.sell_continue_button))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Creating a listing for a product: PayPal must be linked first; then the server's form, one group
 * a step, each step checked by the server; once posted, photos of the new listing. onCreated gets
 * the new listing's code when the seller is done.
 */
@Composable
fun CreateListingScreen(
    screenOptions: SharedAppState,
    listingCode: String,
    userId: String?,
    model: CreateFormViewModel = viewModel(key = "create-$listingCode") {
        // The factory runs only when the store has no view model for this key. Because the key
        // includes listingCode, each listing code gets its own model, and that model survives
        // recomposition and configuration changes.
        CreateFormViewModel(
            screenOptions.marketComponent.listingRepo().get(),
            screenOptions.marketComponent.provideUserRepo(),
            listingCode
        )
    },
    createSellCallback: (String) -> Unit
) {
    // Needed for the preference read on resume and for the snackbar text on the photo step.
    val context = LocalContext.current
    val form: Form? by model.form.collectAsState()
    val stepIndex by model.stepIndex.collectAsState()
    val submitIsLoading by model.submitIsLoading.collectAsState()
    val loadingState by model.loadingState.collectAsState()
    val createdListingCode by model.createdListingCode.collectAsState()

    // These two flows drive the PayPal gate below: a non-null link or a pending e-mail check hides
    // the whole form.
    val paypalEmailVerificationRequired by model.paypalEmailVerificationRequired.collectAsState()
    val paypalLink by model.paypalLink.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the app bar title (the user id, or "Sell" when it is null) is set once
    // each time this screen enters the composition.
    LaunchedEffect(Unit) {
        screenOptions.viewModel.updateScreenOptions {
            copy(topAppBarDisplay = TopAppBarDisplay(userId ?: "Sell", actions = ComposableSingletonsEditListingComposer.emptyTopBarActions))
        }
    }
    // Reloads on resume while the form or the PayPal setup is still pending
    LaunchedEffect(Unit) {
        // repeatOnLifecycle starts the block each time the lifecycle reaches RESUMED and cancels
        // it when the lifecycle falls below that state. Coming back from the PayPal browser tab
        // therefore runs the check again.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // The check reads the flows' current .value and not the collected state, because it
            // runs inside a coroutine and needs the value that holds at this particular resume.
            if (model.form.value == null || model.paypalLink.value != null || model.paypalEmailVerificationRequired.value) {
                // Passes the stored skip flag, so a seller who has once ignored the e-mail check
                // is not asked again on later visits.
                model.onStart(paypalVerificationIgnored(context))
            }
        }
    }

    // The PayPal gate comes first: even a form that has already loaded stays hidden while a link
    // or an e-mail check is pending.
    if (paypalLink != null || paypalEmailVerificationRequired) {
        PaypalConnect(model, paypalLink, paypalEmailVerificationRequired)
    } else if (form == null) {
        // The banner gets whatever the loading state is. The spinner is added only while that
        // state is not an Error, so a failed load shows the banner alone.
        ErrorBanner(loadingState)
        if (loadingState !is Error) {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The stepper receives the same stepIndex as the content, so the bar and the content
            // always show the same step.
            FormStepper(form, stepIndex, model)

            val title: String = when {
                // The title is taken from the group and passed through firstCharCaps, so "ITEM
                // DETAILS" becomes "Item details". Past the last group, the title is "Upload
                // photos" only once a listing code exists, and it is empty otherwise.
                form!!.groups.size > stepIndex -> form!!.groups[stepIndex].title?.firstCharCaps() ?: ""
                createdListingCode != null -> "Upload photos"
                else -> ""
            }
            FormGroupTitle(title)

            // The content is keyed on stepIndex, so each change of step fades between the old
            // step's content and the new one.
            AnimatedContent(
                stepIndex, modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.surfaceContainerHigh,
                        RectangleShape
                    )
                    .fillMaxSize()
            ) { index ->
                when (index < form!!.groups.size) {
                    // Any index inside the group range draws the fields for that group.
                    true -> {
                        CreateListingFormFields(
                            form = form,
                            formIndex = index,
                            loadingState = loadingState,
                            submitIsLoading = submitIsLoading,
                            model = model
                        )
                    }
                    // Any index past the groups is the photo step, which is reached after the form
                    // has been posted.
                    false -> {
                        // Keyed on Unit, so the success message is shown once when the photo step
                        // enters composition.
                        LaunchedEffect(Unit) {
                            // The code is read when the effect starts. If it is still null at that
                            // moment, no snackbar is shown, and the effect does not run again.
                            createdListingCode?.run {
                                screenOptions.viewModel.showSnackbar(
                                    context.getString(R.string.listing_creation_message_success_basic),
                                    SnackbarDuration.Long
                                )
                            }
                        }

                        // Passing false selects the end message for an existing account in the
                        // text this function builds.
                        CreateListingUploadPhotos(
                            model,
                            createdListingCode,
                            false
                        ) {
                            // The screen navigates back first. The callback then receives the new
                            // code, but only when one exists, so it never receives null.
                            screenOptions.navController.navigateUp()
                            createdListingCode?.let(createSellCallback)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A header strip with rounded top corners (top-start from the large shape, top-end from the
 * extra-large shape) and a square bottom. It uses surfaceContainerHigh, the same colour as the
 * animated content, so the two read as one panel.
 */
@Composable
fun FormGroupTitle(title: String) {
    Text(
        title,
        modifier = Modifier
            .background(
                MaterialTheme.colorScheme.surfaceContainerHigh,
                RoundedCornerShape(
                    topStart = MaterialTheme.shapes.large.topStart,
                    topEnd = MaterialTheme.shapes.extraLarge.topEnd,
                    bottomStart = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp)
                )
            )
            .fillMaxWidth()
            .padding(16.dp)
    )
}

/**
 * The step bar. It shows a 1-based label for the current group, a count of the steps, and back and
 * forward arrows. The label is active only while stepIndex is inside the group range. Its click
 * handler is empty, so tapping it does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormStepper(
    form: Form?,
    stepIndex: Int,
    model: CreateFormViewModel
) {
    val scope = rememberCoroutineScope()
    // A null form counts as 0 steps. That hides both arrows and makes the label inactive.
    val steps = form?.groups?.size ?: 0
    // Inside the group range the step can go forward (checked by the server) and back; past the
    // last group (the photo step) there is nowhere to go.
    TopAppBar(
        { StepLabel(stepIndex + 1, form?.groups?.getOrNull(stepIndex)?.title, stepIndex < steps) {} },
        actions = {
            StepperCount(stepIndex, steps)
            if (stepIndex in 1 until steps) {
                // Going back needs no server check. With 3 groups, the back arrow shows at indices
                // 1 and 2.
                IconButton(onClick = { model.previousStep() }) {
                    Icon(Icons.AutoMirrored.Default.ArrowBack, "move previous step")
                }
            }
            if (stepIndex < steps - 1 && form?.groups?.isEmpty() == false) {
                // Going forward runs the same processPage as the Next button, so the server checks
                // the group first. With 3 groups the arrow shows only at indices 0 and 1, which
                // leaves the final post to the continue button.
                IconButton(onClick = { scope.launch { model.processPage() } }) {
                    Icon(Icons.AutoMirrored.Default.ArrowForward, "move next step")
                }
            }
        }
    )
}

/**
 * The photo step for a listing that has just been created. Both the gallery result and the camera
 * result feed model.addImageUri, together with the listing code and the context. The model's
 * imageUris flow then lists the thumbnails, and Done hands control back through completeCallback.
 */
@Composable
fun CreateListingUploadPhotos(
    model: CreateFormViewModel,
    createResult: String?,
    isEmail: Boolean,
    completeCallback: () -> Unit
) {
    val context = LocalContext.current
    // The TakePicture result says only whether a photo was taken. The target file is therefore
    // remembered here: it is set just before launch, and it is read back when the result arrives.
    var cameraUri by remember { mutableStateOf<Uri?>(null) }
    val scope = rememberCoroutineScope()
    // The picker returns an empty list on cancel, which adds nothing. The uris it does return are
    // added one after another, in order, inside a single coroutine.
    val getGalleryResult = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        scope.launch { uris.forEach { model.addImageUri(context, createResult, it) } }
    }
    // isTaken is false when the camera is cancelled, and then nothing is added. The temporary file
    // that was already created is simply left unused.
    val getCameraResult =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.TakePicture()
        ) { isTaken ->
            if (isTaken) scope.launch { model.addImageUri(context, createResult, cameraUri!!) }
        }

    val imagesState by model.imageUris.collectAsState()
    val scrollState = androidx.compose.foundation.rememberScrollState()

    Column(
        modifier = Modifier
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            "Listing created",
            modifier = Modifier.padding(32.dp),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Light
        )

        val msgVerifyPhotoStart = stringResource(R.string.listing_creation_message_verification_photo_start)
        val msgVerifyPhotoEnd = stringResource(
            if (isEmail) {
                R.string.listing_creation_message_verification_photo_new_end
            } else {
                R.string.listing_creation_message_verification_photo_end
            }
        )
        // The message is built as: start text, a space, the listing code in bold green at 1.1 em,
        // a space, then the end text.
        val messageRichText = buildAnnotatedString {
            append(msgVerifyPhotoStart)
            append(' ')
            withStyle(
                style = SpanStyle(
                    color = LocalGalraroColors.current.textGreen,
                    fontSize = 1.1.em,
                    fontWeight = FontWeight.Bold,
                )
            ) {
                append(
                    createResult
                )
            }
            append(' ')
            append(
                msgVerifyPhotoEnd
            )
        }
        Text(
            messageRichText,
            modifier = Modifier.padding(horizontal = 24.dp).align(Alignment.Start),
            style = MaterialTheme.typography.bodyMedium
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Each tap creates a new temporary file through buildUri, so a second photo never
            // overwrites the first.
            OutlinedButton(
                onClick = {
                    val uri = buildUri(context)
                    cameraUri = uri
                    getCameraResult.launch(uri)
                },
            ) {
                Icon(
                    painterResource(R.drawable.ic_photo_camera),
                    contentDescription = stringResource(R.string.photo_add_camera),
                    modifier = Modifier.size(24.dp),
                )
            }
            // The request limits the system picker to images. The multiple-selection contract
            // above lets the seller pick several images at once.
            OutlinedButton(
                onClick = {
                    getGalleryResult.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }
            ) {
                Image(
                    painterResource(R.drawable.ic_photo_gallery),
                    contentDescription = stringResource(R.string.photo_add_gallery),
                    modifier = Modifier.size(24.dp),
                )
            }
        }
        // One 75 dp card for each uri in the model's list, wrapping onto new rows as the width
        // fills.
        FlowRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            imagesState.forEach {
                Card(modifier = Modifier.wrapContentWidth().padding(4.dp)) {
                    Image(
                        rememberAsyncImagePainter(it),
                        contentDescription = "photo",
                        modifier = Modifier.padding(4.dp).size(75.dp)
                    )
                }
            }
        }
        // Done only calls completeCallback. Leaving the screen and passing on the listing code is
        // left to the caller.
        Button(
            onClick = { completeCallback() },
            modifier = Modifier.align(Alignment.End).padding(16.dp)
        ) {
            Text("Done")
        }
    }
}

/**
 * Two states share this screen, and the e-mail check wins when both hold. One state offers to skip
 * a pending PayPal e-mail check. The other opens the PayPal link so the account can be connected.
 */
@Composable
fun PaypalConnect(model: CreateFormViewModel, paypalLink: String?, paypalEmailVerificationRequired: Boolean) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    if (paypalEmailVerificationRequired) {
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(text = stringResource(R.string.snackbar_paypal_email_verification))
            // The skip is stored before onStart(true) runs. The model then checks again with the
            // skip in force, and every later resume reads the same stored flag.
            TextButton(onClick = {
                ignorePaypalVerification(context)
                scope.launch { model.onStart(true) }
            }) {
                Text(stringResource(R.string.paypal_verification_ignore))
            }
        }
    } else if (paypalLink != null)
    {
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painterResource(R.drawable.ic_paypal), contentDescription = "PayPal logo",
                modifier = Modifier.padding(24.dp).padding(top = 96.dp).size(64.dp)
            )

            // The description string is HTML. Its links are rendered as clickable spans in the
            // app's green.
            Text(
                AnnotatedString.fromHtml(
                    stringResource(R.string.paypal_marketplace_description),
                    linkStyles = TextLinkStyles(style = SpanStyle(color = LocalGalraroColors.current.textGreen))
                ),
                style = MaterialTheme.typography.bodySmall
            )

            Button(
                onClick = {
                    with(scope) {
                        launch {
                            // The custom tab is built and opened inside withContext(IO). When the
                            // seller comes back from the tab, the resume handling in
                            // CreateListingScreen runs onStart again to see whether PayPal is now
                            // linked.
                            withContext(IO) {
                                val authIntent = CustomTabsIntent.Builder()
                                    .setDefaultColorSchemeParams(
                                        CustomTabColorSchemeParams.Builder()
                                            .setToolbarColor(context.getColor(R.color.blue_500))
                                            .build()
                                    )
                                    .build()
                                authIntent.launchUrl(context, paypalLink!!.toUri())
                            }
                        }
                    }
                },
                modifier = Modifier.padding(48.dp)
            ) { Text(stringResource(R.string.paypal_connect_continue)) }
        }
    }
}

/**
 * A numbered circle followed by the step title. active controls three things at once: whether the
 * row is clickable, the circle's colour, and whether the title uses the normal or the disabled
 * text colour.
 */
@Composable
fun StepLabel(
    index: Int,
    title: String?,
    active: Boolean,
    onClick: (Int) -> Unit
) {
    val mod = Modifier.clickable (enabled = active, onClick = { onClick(index) })
    Row(modifier = mod, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

        Text(index.toString(), textAlign = TextAlign.Center,
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .background(
                if (active) MaterialTheme.colorScheme.secondaryContainer
                else MaterialTheme.colorScheme.surfaceContainer,
                CircleShape
            )
                .wrapContentSize())
        Text(title?.firstCharCaps()?:"", modifier = Modifier.padding(horizontal = 16.dp),
            color = if (active) MaterialTheme.colorScheme.onBackground else LocalGalraroColors.current.textDisabled,
            style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Medium
        )
    }
}

/**
 * The total counts the photo step as one more step. With 3 groups, index 0 shows "1/4" and the
 * photo step at index 3 shows "4/4".
 */
@Composable
fun StepperCount(index: Int, steps: Int) {
    Text(
        "${index + 1}/${steps + 1}",
    )
}

/**
 * Lowercases the whole string, then titlecases only its first character in the given locale, so
 * "hELLO wORLD" becomes "Hello world". An empty string stays empty.
 */
fun String.firstCharCaps(locale: Locale = Locale.getDefault()): String {
    return this.lowercase(locale).replaceFirstChar { first ->
        if (first.isLowerCase()) first.titlecase(locale) else first.toString()
    }
}

/**
 * The entry point for editing. It sets the app bar, with its edit title and navigation icon, and
 * answers the model's refresh flag. It then hands the current screen options, the nav controller,
 * the model and the listing flow to the overload below.
 */
@Composable
fun EditListingScreen(
    screenOptions: SharedAppState,
    listingCode: String,
    model: EditListingViewModel = viewModel(key = "edit-$listingCode") {
        // The "edit-" prefix keeps this model apart from the create model of the same listing
        // code.
        EditListingViewModel(screenOptions.marketComponent.listingRepo().get(), listingCode)
    },
    listingModel: ListingViewModel
) {
    val context = LocalContext.current
    val options by screenOptions.viewModel.screenOptions.collectAsState()
    val refreshListing by model.refreshListing.collectAsState()

    LaunchedEffect(Unit) {
        screenOptions.viewModel.updateScreenOptions {
            copy(
                topAppBarDisplay = TopAppBarDisplay(
                    context.getString(R.string.title_edit_listing),
                    actions = ComposableSingletonsEditListingComposer.emptyTopBarActions,
                    icon = editListingTopBarNavIcon
                )
            )
        }
    }

    // The effect is keyed on the flag, so it runs each time the flag changes. runCatching swallows
    // a failed refresh. The flag is set back to false in both cases, so a later true starts a new
    // refresh, and the rerun caused by false does nothing.
    LaunchedEffect(refreshListing) {
        if (refreshListing) {
            runCatching { listingModel.refreshListing() }
            model.refreshListing.value = false
        }
    }

    EditListingScreen(options, screenOptions.navController, model, listingModel.listing)
}

/**
 * The edit form of the seller's listing with its actions: save, deactivate or reactivate, extend,
 * and the photos. A saved form goes back to the listing, which then shows the changes.
 */
@Composable
fun EditListingScreen(
    screenOptions: ComposeScreenOptions,
    navController: NavHostController,
    model: EditListingViewModel,
    listingFlow: StateFlow<Listing?>
) {
    val form: Form? by model.form.collectAsState()
    val listing: Listing? by listingFlow.collectAsState()
    val showMessage by model.showMessage.collectAsState()
    val loadingState by model.loadingState.collectAsState()

    // A saved form (Completed) closes the screen; the listing behind it has been refreshed.
    LaunchedEffect(loadingState) {
        // The effect runs again whenever loadingState changes, and navigates up each time that
        // state becomes Completed.
        if (loadingState == LoadingState.Completed) {
            navController.navigateUp()
        }
    }

    Scaffold(
        bottomBar = { EditListingBottomBar(model = model, listing = listing, navController = navController) }
    ) { innerPadding ->
        Column(Modifier.padding(innerPadding)) {
            // The banner gets the loading state directly and is drawn above any message and above
            // the form.
            ErrorBanner(loadingState)
            // A green message from the model, shown under the banner while it is non-null.
            showMessage?.let { Text(it, modifier = Modifier.padding(16.dp), color = LocalGalraroColors.current.textGreen) }
            // The listing's status decides what can be done: a listing to reactivate is not
            // edited until it is reopened.
            listing?.let {
                // Any status outside the four listed, with reactivation on offer, shows the hint.
                // For example, "closed" with reactivate shows it, while "active" never does.
                if (it.status != "draft" && it.status != "pending" && it.status != "pending_user" && it.status != "active" && it.actions?.reactivate == true) {
                    Text("Reactivate the listing to edit", modifier = Modifier.padding(16.dp))
                }
            }
            // The spinner shows only for the first load. Once a form exists, a later Loading state
            // leaves the form in place.
            if (form == null && loadingState == LoadingState.Loading) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center, content = { ComposableSingletonsEditListingComposer.loadingIndicator() })
            }
            // Passing null hides the form whenever the listing offers reactivation, whatever its
            // status.
            StandaloneFormLayout(form = if (listing?.actions?.reactivate == true) null else form)
        }
    }
}

/**
 * The listing's actions in a floating toolbar: save the form, deactivate or reactivate, extend,
 * and manage the photos. An action is offered when the listing allows it; all wait while one runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditListingBottomBar(model: EditListingViewModel, listing: Listing?, navController: NavHostController) {
    val submitIsLoading by model.submitIsLoading.collectAsState()
    val scope = rememberCoroutineScope()
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.TopStart) {
        Surface(
            modifier = Modifier.align(Alignment.BottomCenter),
            shape = RoundedCornerShape(28.dp),
            color = YellowLight,
            shadowElevation = 6.dp
        ) { Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // While the listing is null, actions is null too, so only the photo and save buttons
            // are drawn.
            val actions = listing?.actions
            if (actions?.deactivate == true) {
                EditListingAction(ComposableSingletonsEditListingComposer.deactivateTooltip) {
                    // activate(false) deactivates the listing. The button is disabled while any
                    // submit runs, so two actions cannot overlap.
                    IconButton(onClick = { scope.launch { model.activate(false) } }, enabled = !submitIsLoading,
                        content = ComposableSingletonsEditListingComposer.deactivateIcon)
                }
            }
            if (actions?.reactivate == true) {
                EditListingAction(ComposableSingletonsEditListingComposer.reactivateTooltip) {
                    // activate(true) reactivates the listing, with the same guard against a submit
                    // that is already running.
                    IconButton(onClick = { scope.launch { model.activate(true) } }, enabled = !submitIsLoading,
                        content = ComposableSingletonsEditListingComposer.reactivateIcon)
                }
            }
            if (actions?.extend == true) {
                EditListingAction(ComposableSingletonsEditListingComposer.extendTooltip) {
                    IconButton(onClick = { scope.launch { model.extend() } }, enabled = !submitIsLoading,
                        content = ComposableSingletonsEditListingComposer.extendIcon)
                }
            }
            // The photos are always offered, whatever a submit is doing.
            EditListingAction(ComposableSingletonsEditListingComposer.manageImagesTooltip) {
                // Opens the image management route for this listing's code. No check on
                // submitIsLoading is applied here.
                IconButton(onClick = { navController.navigate(ImageManagementComposer.Manage(model.code)) },
                    content = ComposableSingletonsEditListingComposer.manageImagesIcon)
            }
            EditListingAction(ComposableSingletonsEditListingComposer.saveTooltip) {
                // The save button is never disabled. Instead, the check inside onClick drops taps
                // while a submit runs, which leaves the button able to show the spinner.
                FloatingActionButton(onClick = {
                    if (!submitIsLoading) scope.launch { model.sendForm() }
                }) {
                    // Swaps the save icon for a spinner while a submit runs.
                    AnimatedContent(submitIsLoading) { show ->
                        if (show) CircularProgressIndicator(modifier = Modifier.padding(8.dp).size(24.dp))
                        else ComposableSingletonsEditListingComposer.saveIcon()
                    }
                }
            }
        } }
    }
}

/**
 * Wraps one action in a Material 3 tooltip box that uses the default position provider. Each
 * action gets its own remembered tooltip state, so one action's tooltip never shows for another.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditListingAction(tooltip: @Composable TooltipScope.() -> Unit, content: @Composable () -> Unit) {
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
        tooltip = tooltip,
        state = rememberTooltipState(),
        content = content
    )
}

/** Whether the seller chose to go on selling while PayPal still checks the account's e-mail. */
fun paypalVerificationIgnored(context: Context): Boolean =
    PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CHECK_VERIFY_PAYPAL, false)

/**
 * Stores true under the shared key. apply updates the in-memory preferences at once and writes to
 * disk in the background, so the next read already sees true.
 */
fun ignorePaypalVerification(context: Context) {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(CHECK_VERIFY_PAYPAL, true).apply()
}

/**
 * The one key used by both the read and the write of the skip flag.
 */
const val CHECK_VERIFY_PAYPAL = "paypal_verification_ignored"

/** A file in the cache for the camera to write a photo into, shared through the app's file provider. */
fun buildUri(context: Context): Uri {
    // The directory is created before the temp file, because createTempFile fails if its directory
    // does not exist.
    val dir = File(context.cacheDir, "photos").apply { mkdirs() }
    // createTempFile picks a unique name from the prefix and suffix, so repeated calls never
    // return the same file.
    val file = File.createTempFile("listing_", ".jpg", dir)
    // The authority must match a FileProvider declared in the manifest, and that provider's paths
    // must cover the cache "photos" folder. Otherwise getUriForFile throws
    // IllegalArgumentException.
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
