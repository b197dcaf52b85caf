/*
 * Renders the profile-editing screen. A wrapper builds an EditProfileViewModel from the shared app
 * state, sets the top bar, and passes navigation callbacks to the inner screen. The inner screen
 * loads the form from the model once and shows it through StandaloneFormLayout, with a tappable
 * profile image in the padding slot and a Save button that submits through the model. Tapping the
 * image opens a picker from ImageUpload, which uploads the chosen images and then pops the screen.
 * The screen is also left when the model's loading state becomes Completed.
 */
package com.galraro.app.market.user.edit

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.galraro.app.market.compose.ProfileImage
import com.galraro.app.market.compose.StandaloneFormLayout
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.R
import com.galraro.app.market.user.UserComposer
import com.galraro.app.market.user.BackNavIcon
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.galraro.app.market.sdk.util.ImageChoosingManager.ImageUploadViewModel
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.Image
import com.galraro.sdk.network.error.LoadingState.Completed
import com.galraro.sdk.network.error.LoadingState.Loaded
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Takes its coroutine context from options and leaves all navigation to the two callbacks, so the
 * caller decides where Save and upload completion lead.
 */
@Composable
fun EditProfileScreen(
    options: ComposeScreenOptions,
    model: EditProfileViewModel,
    onNavigatePop: () -> Unit,
    onNavigateProfile: () -> Unit,
) {
    // The flow is remembered, so the form loads once and the form shown is the one sent; errors go
    // to onFormError and profile stays null, so nothing renders.
    val profile by remember {
        // The options scope's context is used minus its Job, so withContext does not reparent the
        // collection: it stays a child of this composition's effect and is cancelled when the
        // screen leaves, while still using the scope's other elements such as its dispatcher.
        flow<Form> {
            emit(model.getForm())
        }.catch {
            model.onFormError(it)
        }
    }.collectAsState(null, options.coroutineScope.coroutineContext.minusKey(Job))
    // Separate from the form: this user state only feeds the profile image, so the image can
    // appear later than the form or not at all.
    val screenState by model.profile.collectAsState()
    val isLoading by model.submitIsLoading.collectAsState()
    var uploadIsLoading by remember {
        mutableStateOf(false)
    }
    // When the picker result has been uploaded, the screen is popped; the per-image callback does
    // nothing here.
    val imageUploadLauncher = ImageUpload({ onNavigatePop() }) { _, _ ->
    }

    // Until getForm returns, or if it failed, the composable emits nothing at all, not even the
    // image or button.
    profile?.let {
        StandaloneFormLayout(
            form = it,
            padding = {
                Box(
                    modifier = Modifier.clickable {
                        imageUploadLauncher.launch(ImageChoosingManager.TYPE_IMAGE)
                    },
                    contentAlignment = Alignment.Center,
                ) {
                    // The image is drawn only once the user state is non-null; a missing image URL
                    // is passed on as an empty string.
                    screenState?.let { user ->
                        ProfileImage(user.profile.image?.url ?: "")
                    }
                    // The spinner shares the centred Box with the image, so it is drawn over it.
                    if (uploadIsLoading) {
                        CircularProgressIndicator()
                    }
                }
            },
            footer = {
                Button(
                    onClick = { model.submit(options, onNavigateProfile) },
                    enabled = !isLoading,
                ) {
                    // The button with this label is disabled while submitIsLoading is true, so
                    // Save cannot be pressed again until the current submit finishes.
                    Text(text = "Save")
                }
            },
        )
    }
}

/**
 * Returns a launcher the caller starts. The chosen Uris are uploaded in order inside a coroutine,
 * each one is reported with its resulting Image, and then onNavigatePop runs.
 */
@Composable
fun ImageUpload(
    onNavigatePop: () -> Unit,
    multiple: Boolean = false,
    onImageUploaded: (Uri, Image) -> Unit,
): ManagedActivityResultLauncher<PickVisualMediaRequest, *> {
    // Uses the default viewModel() lookup, so it shares the ImageUploadViewModel of the current
    // ViewModelStoreOwner.
    val imageUploadViewModel: ImageUploadViewModel = viewModel()
    var isLoading by remember {
        mutableStateOf(false)
    }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Remembered under every value it captures, so it is rebuilt whenever any of them changes
    // rather than running with stale ones.
    val onResult: (List<Uri>) -> Unit = remember(imageUploadViewModel, onImageUploaded, context, coroutineScope, onNavigatePop) {
        { uris ->
            coroutineScope.launch {
                isLoading = true
                // Uploads run one after another: each upload call must return before the next Uri
                // starts. An empty list, for example a cancelled pick, skips straight to the pop.
                uris.forEach { uri ->
                    onImageUploaded(uri, imageUploadViewModel.upload(context, uri))
                }
                isLoading = false
                // If an upload throws, the coroutine ends before this point, so isLoading stays
                // true and no pop happens.
                onNavigatePop()
            }
        }
    }
    // Multiple selection uses the multi-picker, otherwise the single-image launcher
    return if (multiple) {
        // Uses the multi-select picker and forwards its whole Uri list to onResult.
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(),
            onResult = { onResult(it) },
        )
    } else {
        ImageChoosingManager.createLauncherSingle(onResult)
    }
}

/**
 * Entry point from navigation: the default model is built by a factory from the market component's
 * user repo and the shared view model.
 */
@Composable
fun EditProfileScreen(
    state: SharedAppState,
    model: EditProfileViewModel = viewModel(
        factory = viewModelFactory {
            initializer {
                EditProfileViewModel(state.marketComponent.provideUserRepo(), state.viewModel)
            }
        },
    ),
) {
    val options by state.viewModel.screenOptions.collectAsState()
    val context = LocalContext.current
    val loadingState by model.loadingState.collectAsState()

    // Keyed on Unit, so it runs once each time the screen enters composition and sets the top bar
    // title from resources and the back icon.
    LaunchedEffect(Unit) {
        state.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = context.getString(R.string.activity_edit_profile),
                    icon = editProfileNavIcon,
                )
            )
        }
    }

    // Both callbacks pop back through the Edit destination inclusive, so Save and upload
    // completion both return to the screen below Edit.
    EditProfileScreen(
        options = options,
        model = model,
        onNavigatePop = { state.navController.popBackStack(UserComposer.Edit, true) },
        onNavigateProfile = { state.navController.popBackStack(UserComposer.Edit, true) },
    )

    // Re-runs on every loadingState change but pops only for Completed; other states leave the
    // screen in place.
    LaunchedEffect(loadingState) {
        if (loadingState is Completed) {
            state.navController.popBackStack(UserComposer.Edit, true)
        }
    }
}

/** Top-bar icon of the profile form: back to the profile. */
val editProfileNavIcon: @Composable () -> Unit = { BackNavIcon() }
