package com.galraro.app.market.sell

import android.net.Uri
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
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FloatingToolbarDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.HorizontalFloatingToolbar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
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
import com.galraro.app.market.user.edit.ImageUpload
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

@Composable
fun CreateListingFormFields(
    form: Form?,
    formIndex: Int,
    loadingState: LoadingState,
    submitIsLoading: Boolean,
    model: CreateFormViewModel,
    navController: NavHostController
) {
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        if (loadingState is Error) {
            ErrorBanner(loadingState)
        }

        // The divider shows only once the group content is scrolled, marking content hidden under
        // the top edge.
        if (scrollState.canScrollBackward) HorizontalDivider()

        if (form != null) {
            // A formIndex past the last group renders nothing here. The caller shows the photo
            // upload step for that case instead.
            if (form.groups.size > formIndex) {
                val group = form.groups[formIndex]
                StandaloneFormGroupLayout(
                    formGroup = group,
                    formError = form.error,
                    priceHelp = form.priceHelp,
                    formFees = model.listingRepo.fees,
                    showSubmit = false,
                    scrollState = scrollState
                ) {
                    Button(
                        onClick = {
                            scope.launch {
                                // On any step before the last, this marks the step complete, moves
                                // the index and joins the next group. On the last step it hands
                                // all groups back to the caller and leaves this screen.
                                if (formIndex < (form.groups.size - 1)) {
                                    model.setStepperCompleted(formIndex)
                                    model.setStepIndex(formIndex + 1)
                                    // formIndex + 1 is always a valid index here, because the
                                    // branch is taken only when formIndex < groups.size - 1.
                                    val groupId = form.groups[formIndex + 1].id
                                    model.joinCreateListingForm(groups = listOf(groupId))
                                } else {
                                    // The groups are written to the previous entry before
                                    // navigateUp. Once the pop happens, previousBackStackEntry no
                                    // longer refers to the caller.
                                    navController.previousBackStackEntry?.savedStateHandle?.set(
                                        CreateFormStepperResult, form.groups
                                    )
                                    navController.navigateUp()
                                }
                            }
                        },
                        enabled = !submitIsLoading
                    ) {
                        Text("Next")
                    }
                }
            }
        }
    }
}

@Composable
fun CreateListingScreen(
    screenOptions: SharedAppState,
    listingCode: String,
    userId: String?,
    model: CreateFormViewModel = viewModel { CreateFormViewModel(screenOptions, listingCode) },
    createSellCallback: (ListingType) -> Unit
) {
    val form: Form? by model.form.collectAsState(initial = null, screenOptions.coroutineScope.coroutineContext)
    val stepIndex by model.stepIndex.collectAsState()
    val submitIsLoading by model.submitIsLoading.collectAsState()
    val loadingState by model.loadingState.collectAsState()
    val createdListingCode by model.createdListingCode.collectAsState()

    val paypalEmailVerificationRequired by model.paypalEmailVerificationRequired.collectAsState()
    val paypalLink by model.paypalLink.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Reloads on resume while the form or the PayPal setup is still pending
    LaunchedEffect(Unit) {
        // repeatOnLifecycle restarts this block on every return to RESUMED, for example when
        // coming back from the PayPal custom tab, and cancels it when the screen drops below
        // RESUMED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // form, paypalLink and paypalEmailVerificationRequired are the values captured when
            // this effect was first launched. The effect is keyed on Unit, so later recompositions
            // do not refresh what this check sees.
            if (form == null || paypalLink != null || paypalEmailVerificationRequired) {
                model.onStart()
            }
        }
    }

    // PayPal setup takes the whole screen. The form and the photo step stay hidden until both the
    // link and the email check are cleared.
    if (paypalLink != null || paypalEmailVerificationRequired) {
        // Clears any snackbar still showing from an earlier screen when the PayPal view first
        // enters composition.
        LaunchedEffect(Unit) { screenOptions.snackbarHostState.currentSnackbarData?.dismiss() }
        PaypalConnect(model, paypalLink, paypalEmailVerificationRequired)
    } else {
        if (form != null) {
            LaunchedEffect(Unit) { screenOptions.snackbarHostState.currentSnackbarData?.dismiss() }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                FormStepper(form, userId, stepIndex, screenOptions, model)

                // A stepIndex past the last group means the form has been submitted, so the title
                // switches to the photo step. It does so only once a created listing code exists;
                // otherwise the title is empty.
                val title: String = when {
                    (form!=null) && (form!!.groups.size > stepIndex) -> {
                        form!!.groups[stepIndex].title?.firstCharCaps() ?: ""
                    }
                    (form!=null) && (form!!.groups.size <= stepIndex) && (createdListingCode != null) -> {
                        "Upload photos"
                    }
                    else -> ""
                }
                FormGroupTitle(title)

                AnimatedContent(
                    stepIndex, modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.surfaceContainerHigh,
                            RectangleShape
                        )
                        .fillMaxSize()
                ) { index ->
                    when (index < form!!.groups.size) {
                        true -> {
                            CreateListingFormFields(
                                form = form,
                                formIndex = index,
                                loadingState = loadingState,
                                submitIsLoading = submitIsLoading,
                                model = model,
                                navController = screenOptions.navController
                            )
                        }
                        false -> {
                            val context = LocalContext.current
                            // Keyed on Unit, so the success snackbar is requested once when the
                            // photo step enters composition. It has no effect if
                            // createdListingCode is still null at that moment.
                            LaunchedEffect(Unit){
                                createdListingCode?.run {
                                    // With Indefinite duration the message stays until the user
                                    // acts on it or another dismiss call removes it.
                                    screenOptions.snackbarHostState.showSnackbar(
                                        context.getString(R.string.listing_creation_message_success_basic),
                                        actionLabel = context.getString(R.string.snackbar_ok),
                                        duration = SnackbarDuration.Indefinite
                                    )
                                }
                            }

                            CreateListingUploadPhotos(
                                model,
                                createdListingCode,
                                userId?.isNotEmpty() == true
                            ) {
                                // navigateUp runs before the callback, so whatever the callback
                                // opens starts from the parent screen.
                                screenOptions.navController.navigateUp()
                                createSellCallback(ListingType.TypeOffer)
                            }
                        }
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun FormGroupTitle(title: String) {
    Text(
        title,
        modifier = Modifier
            .background(
                MaterialTheme.colorScheme.surfaceContainerHigh,
                RoundedCornerShape(
                    topStart = MaterialTheme.shapes.largeIncreased.topStart,
                    topEnd = MaterialTheme.shapes.extraLarge.topEnd,
                    bottomStart = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp)
                )
            )
            .fillMaxWidth()
            .padding(16.dp)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormStepper(
    form: Form?,
    userId: String?,
    stepIndex: Int,
    screenOptions: SharedAppState,
    model: CreateFormViewModel
) {
    // hasError starts false and is never set to true in this function, so the true branch only
    // renders if something else changes that state.
    val hasError = remember {
        mutableStateOf(false)
    }
    val stepperCompletedState by model.stepperCompletedState.collectAsState()
    AnimatedContent(
        hasError.value,
        transitionSpec = { fadeIn() togetherWith fadeOut() }
    ) { state ->
        when (state) {
            true -> {
                // When a userId is present, it becomes the first step's label in place of the
                // first group's title.
                if (userId != null && userId.isNotEmpty()) {
                    TopAppBar(
                        { StepLabel(1, userId, false) { } }
                    )
                } else {
                    TopAppBar(
                        { StepLabel(1, form?.groups?.getOrNull(0)?.title, false) { } }
                    )
                }
            }
            false -> {
                when (stepIndex) {
                    0 -> {
                        if (userId != null && userId.isNotEmpty()) {
                            TopAppBar(
                                { StepLabel(1, userId, true) {} },
                                actions = {
                                    if (form?.isEmpty == false)
                                        IconButton(onClick = { model.moveNext(++screenOptions.stepCountState.intValue) }) {
                                            Icon(Icons.AutoMirrored.Default.ArrowForward, "move next step")
                                        }
                                }
                            )
                        } else {
                            TopAppBar(
                                { StepLabel(1, form?.groups?.getOrNull(0)?.title, true) {} },
                                actions = {
                                    if (form?.isEmpty == false)
                                        IconButton(onClick = { model.moveNext(++screenOptions.stepCountState.intValue) }) {
                                            Icon(Icons.AutoMirrored.Default.ArrowForward, "move next step")
                                        }
                                }
                            )
                        }
                    }
                    in 1..2 -> {
                        TopAppBar(
                            { StepLabel(stepIndex + 1, form?.groups?.getOrNull(stepIndex)?.title, false) {} },
                            actions = {
                                IconButton(onClick = { model.moveNext(++screenOptions.stepCountState.intValue) }) {
                                    Icon(Icons.AutoMirrored.Default.ArrowForward, "move next step")
                                }
                                IconButton(onClick = { model.movePrevious(--screenOptions.stepCountState.intValue) }) {
                                    Icon(Icons.AutoMirrored.Default.ArrowBack, "move previous step")
                                }
                            }
                        )
                    }
                    else -> {
                        // Inside the group range the label is inactive. Past the last group (the
                        // photo step) the label is shown as active. getOrNull gives a null title
                        // there, which StepLabel renders as an empty string.
                        if (stepIndex < (form?.groups?.size ?: 0)) {
                            TopAppBar(
                                { StepLabel(stepIndex + 1, form?.groups?.getOrNull(stepIndex)?.title, false) {} },
                                actions = { }
                            )
                        } else {
                            TopAppBar(
                                { StepLabel(stepIndex + 1, form?.groups?.getOrNull(stepIndex)?.title, true) {} },
                                actions = { }
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun CreateListingUploadPhotos(
    model: CreateFormViewModel,
    createResult: String?,
    isEmail: Boolean,
    completeCallback: () -> Unit
) {
    val context = LocalContext.current
    var cameraUri by remember { mutableStateOf<Uri?>(null) }
    // Gallery picks are added against createResult, the code of the listing just created.
    val getGalleryResult = ImageUpload(
        { },
        { imageContext, uri -> model.addImageUri(imageContext, createResult, uri) }
    )
    val getCameraResult =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.TakePicture()
        ) { isTaken ->
            if (isTaken) model.addImageUri(context, createResult, cameraUri!!)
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
                // createResult is appended in bold green between the start and end messages, so
                // the listing code stands out. For example: "start CODE end".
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
        Button(
            onClick = { completeCallback() },
            modifier = Modifier.align(Alignment.End).padding(16.dp)
        ) {
            Text("Done")
        }
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun PaypalConnect(model: CreateFormViewModel, paypalLink: String?, paypalEmailVerificationRequired: Boolean) {
    val context = LocalContext.current
    if (paypalEmailVerificationRequired) {
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(text = stringResource(R.string.snackbar_paypal_email_verification))
            TextButton(onClick = {
                sharedPrefs(context, true).putBoolean(CHECK_VERIFY_PAYPAL, false)
                    .apply()
            }) {
                Text(stringResource(R.string.paypal_verification_ignore))
            }
        }
    } else if (paypalLink != null)
    {
        val scope = rememberCoroutineScope()
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painterResource(R.drawable.ic_paypal), contentDescription = "PayPal logo",
                modifier = Modifier.padding(24.dp).padding(top = 96.dp).size(64.dp)
            )

            Text(
                AnnotatedString.fromHtml(
                    stringResource(R.string.paypal_marketplace_description),
                    linkStyles = TextLinkStyles(style = SpanStyle(color = LocalGalraroColors.current.textGreen))
                ),
                style = MaterialTheme.typography.bodySmallEmphasized
            )

            Button(
                onClick = {
                    with(scope) {
                        launch {
                            // The custom tab is built and launched on the IO dispatcher rather
                            // than the main thread.
                            withContext(IO) {
                                val authIntent = CustomTabsIntent.Builder()
                                    .setDefaultColorSchemeParams(
                                        CustomTabColorSchemeParams.Builder()
                                            .setToolbarColor(context.getColor(R.color.blue_500))
                                            .build()
                                    )
                                    .build()
                                // paypalLink is non-null in this branch because of the else-if
                                // guard above. The !! only restates that for the lambda.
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

@Composable
fun StepLabel(
    index: Int,
    title: String?,
    active: Boolean,
    onClick: (Int) -> Unit
) {
    // clickable is turned off when the label is inactive, so onClick cannot fire. Every caller in
    // this file also passes an empty handler.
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

@Composable
fun StepperCount(index: Int, steps: Int) {
    // Both values are shown counting from one. For example, index 0 with steps 2 shows "1/3".
    Text(
        "${index + 1}/${steps + 1}",
    )
}

/**
 * Lowercases the whole string, then title-cases only the first character, using the same locale
 * for both. For example, "PHONE MODEL" becomes "Phone model".
 */
fun String.firstCharCaps(locale: Locale = Locale.getDefault()): String {
    return this.lowercase(locale).replaceFirstChar { first ->
        if (first.isLowerCase()) first.titlecase(locale) else first.toString()
    }
}

@Composable
fun EditListingScreen(
    screenOptions: SharedAppState,
    listingCode: String,
    model: EditListingViewModel = viewModel { EditListingViewModel(screenOptions, listingCode) },
    listingModel: ListingViewModel
) {
    val options by screenOptions.viewModel.screenOptions.collectAsState()
    val refreshListing by model.refreshListing.collectAsState()

    LaunchedEffect(Unit) {
        screenOptions.snackbarHostState.currentSnackbarData?.dismiss()
    }

    // Keyed on refreshListing. Setting the flag back to false after the refresh lets a later true
    // start another refresh; leaving it true would keep the key unchanged, and the effect would
    // not run again.
    LaunchedEffect(refreshListing) {
        if (refreshListing) {
            listingModel.refresh()
            model.refreshListing.value = false
        }
    }

    // Hands off to the overload that takes the collected ComposeScreenOptions, so the inner screen
    // never reads SharedAppState's view model directly.
    EditListingScreen(options, screenOptions.navController, model, listingModel)
}

@Composable
fun EditListingScreen(
    screenOptions: ComposeScreenOptions,
    navController: NavHostController,
    model: EditListingViewModel,
    listingModel: ListingViewModel
) {
    val form: Form? by model.form.collectAsState(
        null,
        screenOptions.coroutineScope.coroutineContext
    )
    val listing: Listing? by listingModel.listing.collectAsState(
        null,
        screenOptions.coroutineScope.coroutineContext
    )

    val showMessage by model.showMessage.collectAsState()

    val loadingState by model.loadingState.collectAsState()

    // Keyed on loadingState, so this runs once per state change. Finished and Success both close
    // the screen, but only Success leaves EditResult.SUCCESS for the previous entry to read.
    LaunchedEffect(loadingState) {
        if ((loadingState == LoadingState.Finished) or (loadingState == LoadingState.Success)) {
            if (loadingState == LoadingState.Success) {
                // The result goes into the previous entry's savedStateHandle before navigateUp,
                // because once the pop happens previousBackStackEntry no longer points at the
                // caller.
                navController.previousBackStackEntry
                    ?.savedStateHandle?.set(ListingUpdateNotification, EditResult.SUCCESS)
            }

            navController.navigateUp()
        }
    }

    Scaffold (
        bottomBar = { EditListingBottomBar(model = model, listing = listing, navController = navController) }
    ) { innerPadding ->
        EditListingRoot(
            model = model,
            form = form,
            listing = listing,
            loadingState = loadingState,
            showMessage = showMessage,
            padding = innerPadding
        )
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun EditListingBottomBar(model: EditListingViewModel, listing: Listing?, navController: NavHostController) {
    val submitIsLoading = model.submitIsLoading.collectAsState()
    val scope = rememberCoroutineScope()
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.TopStart) {

        HorizontalFloatingToolbar(
            expanded = true,
            floatingActionButton = {
                FloatingToolbarDefaults.VibrantFloatingActionButton(onClick = {
                    if (!submitIsLoading.value) {
                        scope.launch {
                            withContext(Dispatchers.IO) {
                                model.updateForm()
                            }
                        }
                    }
                }) {
                    // Swaps the edit label for a spinner while submitIsLoading is true.
                    AnimatedContent(submitIsLoading.value) { show ->
                        if (show)
                            CircularProgressIndicator(modifier = Modifier.padding(8.dp).size(24.dp))
                        else {
                            Text(text = stringResource(R.string.button_title_generic_edit))
                        }
                    }
                }
            },
            modifier = Modifier.align(Alignment.BottomCenter),
            colors = FloatingToolbarDefaults.vibrantFloatingToolbarColors(YellowLight)
        ) {
            if (listing != null) {
                with(listing) {
                    // Only one action shows: DELETE takes priority over UNPIN, and PIN is the
                    // fallback. A null flag counts as false.
                    if (isNeedsDelete == true) {
                        OutlinedButton(onClick = {
                            if (!submitIsLoading.value) {
                                scope.launch {
                                    withContext(Dispatchers.IO) {
                                        model.updateIsDeleted()
                                    }
                                }
                            }
                        }) { Text("DELETE") }
                    }
                    else if (isPin == true) {
                        OutlinedButton(onClick = {
                            if (!submitIsLoading.value) {
                                scope.launch {
                                    withContext(Dispatchers.IO) {
                                        model.updateIsPin()
                                    }
                                }
                            }
                        }) { Text("UNPIN") }
                    }
                    else {
                        OutlinedButton(onClick = {
                            scope.launch {
                                if (!submitIsLoading.value) {
                                    withContext(Dispatchers.IO) {
                                        model.updateIsPin()
                                    }
                                }
                            }
                        }) { Text("PIN") }
                    }
                }
            } else
            {
                // Until the listing loads, the only action offered is CANCEL, which leaves the
                // screen without saving.
                OutlinedButton(onClick = { navController.navigateUp() }) { Text("CANCEL") }
            }
        }

    }
}
