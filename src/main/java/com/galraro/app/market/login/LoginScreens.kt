/*
 * These Composables make up the log-in flow: the landing screen with its sign-in choices, e-mail
 * and password log-in followed by a two-factor code, and registration. Every screen shares one
 * LoginViewModel per destination. The screens read its StateFlows for input, loading state and
 * completion, and they call authManager directly for login, completeLogin, loginBypass and verify.
 * When finished becomes true, onDone runs. Leaving the flow without logging in goes through
 * skipBack. The helper actions near the end are plain lambdas built from the states a screen
 * remembers. Failures are turned into NetworkError values through asNetworkError.
 */
package com.galraro.app.market.login

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecureTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.galraro.app.market.R
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.ui.theme.Green500
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.ui.theme.White100
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.app.market.sdk.data.network.login.GoogleManager
import com.galraro.sdk.logic.login.AuthManager
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import com.galraro.sdk.model.AuthDevice
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stands in for a screen that needs a logged-in user: sends the user to the log-in flow, which
 * returns here once logged in.
 */
@Composable
fun LoginNavigator(appState: SharedAppState) {
    // Keyed on Unit, so it navigates once when this destination first composes and not again on
    // recomposition. Because Auth(false) is used, leaving the flow also removes this screen.
    LaunchedEffect(Unit) {
        appState.navController.navigate(LoginComposer.Auth(false))
    }
}

/** The log-in view model of a destination, built from the app's component. */
@Composable
private fun loginViewModel(appState: SharedAppState): LoginViewModel = viewModel(
    factory = viewModelFactory {
        // This initializer runs only when the view model store has no LoginViewModel yet, so
        // recompositions reuse the same instance and its state.
        initializer {
            // DoubleCheck.lazy wraps each provider so the manager is obtained on the first get()
            // and then reused.
            @Suppress("UNCHECKED_CAST")
            LoginViewModel(
                DoubleCheck.lazy<GoogleManager>(appState.marketComponent.provideGoogleManagerProvider as Provider<GoogleManager>),
                DoubleCheck.lazy<AuthManager>(appState.marketComponent.provideAuthManagerProvider),
            )
        }
    },
)

/** Puts the log-in top bar (authNavIcon, authActions) on the app's scaffold. */
@Composable
private fun AuthTopBar(appState: SharedAppState, title: String?) {
    // Keyed on title, so the bar is set again whenever the title changes, and also each time a
    // log-in screen enters the composition.
    LaunchedEffect(title) {
        appState.viewModel.updateScreenOptions {
            update(topAppBarDisplay = TopAppBarDisplay(title = title, actions = authActions, icon = authNavIcon))
        }
    }
}

/**
 * The log-in landing (route Auth): the sign-in choices (SocialScreen) as the list pane; choosing
 * e-mail log-in or registration opens that screen as the detail pane. Back first closes the
 * detail pane, then leaves the flow (skipBack). onDone runs once the user is logged in.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun LoginLandingScreen(
    appState: SharedAppState,
    popSelf: Boolean,
    model: LoginViewModel = loginViewModel(appState),
    onDone: () -> Unit,
) {
    // The key type is Any because the detail keys are LoginComposer.Login and
    // LoginComposer.Register instances, which are unrelated types.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>()
    val scope = rememberCoroutineScope()
    val finished by model.finished.collectAsState()
    AuthTopBar(appState, null)
    // Keyed on finished, so onDone runs when finished turns true, or right away if it is already
    // true when the screen opens.
    LaunchedEffect(finished) {
        if (finished) onDone()
    }
    BackHandler {
        scope.launch {
            // This is true while a detail pane is open, so back closes that pane before it ever
            // leaves the flow.
            if (navigator.canNavigateBack()) {
                navigator.navigateBack()
            } else {
                skipBack(appState.navController, popSelf)
            }
        }
    }
    ListDetailPaneScaffold(
        directive = navigator.scaffoldDirective,
        value = navigator.scaffoldValue,
        listPane = {
            AnimatedPane {
                SocialScreen(
                    appState,
                    onSelect = { choice ->
                        scope.launch { navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, choice) }
                    },
                    model,
                )
            }
        },
        detailPane = {
            AnimatedPane {
                // Register is matched by type because it carries a value; Login is one object.
                when (val contentKey = navigator.currentDestination?.contentKey) {
                    is LoginComposer.Register -> RegistrationScreen(appState, contentKey.token, model, onDone)
                    // A key of any other type, or no key at all, leaves the detail pane empty.
                    LoginComposer.Login -> LoginScreen(appState, model, Modifier, onDone)
                    else -> {}
                }
            }
        },
    )
}

/**
 * The sign-in choices: Google, e-mail and password (onSelect(LoginComposer.Login)) and a new
 * account (onSelect(LoginComposer.Register)).
 */
@Composable
fun SocialScreen(appState: SharedAppState, onSelect: (Any) -> Unit, model: LoginViewModel) {
    val context = LocalContext.current
    val loadingState by model.loadingState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.login_login_title),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(top = 32.dp, bottom = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 24.sp,
        )
        (loadingState as? LoadingState.Error)?.let {
            // If the error has no display string, a generic social-login message is shown instead.
            Text(it.displayString ?: stringResource(R.string.login_social_error), color = LocalGalraroColors.current.textRed)
        }
        // Google runs the Credential Manager sign-in here; the others open their screen.
        val socialToken = remember(appState, model, context) { SocialAuthAction(appState, model, context, 0) }
        GoogleLoginButton(onClick = LoginOptionAction({ socialToken(it as String) }, 0))
        OutlinedButton(onClick = LoginOptionAction(onSelect, 1), modifier = Modifier.width(364.dp)) {
            Text(stringResource(R.string.login_label_account))
        }
        TextButton(onClick = LoginOptionAction(onSelect, 2)) {
            Text(stringResource(R.string.login_button_register))
        }
    }
}

/**
 * Log in with e-mail and password (route Login), then with the code the server sends to the
 * account's two-factor device. onDone runs once the user is logged in.
 */
@Composable
fun LoginScreen(
    appState: SharedAppState,
    model: LoginViewModel = loginViewModel(appState),
    modifier: Modifier = Modifier,
    onDone: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val emailState = model.emailInput.collectAsState()
    val passwordVisible = model.showPasswordPlaintext.collectAsState()
    // The device is seeded from the view model, which outlives this Composable. A screen rebuilt
    // after the code was sent therefore still shows the code step, with no new log-in.
    val authDeviceState = remember { mutableStateOf(model.twoFactorAuth.value?.device) }
    // Kept local to this screen, so each new LoginScreen starts without an error.
    val errorState = remember { mutableStateOf<NetworkError?>(null) }
    AuthTopBar(appState, null)
    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        LoginScreenContent(
            appState, model, model.passwordInput, scope, emailState, authDeviceState, onDone,
            errorState, passwordVisible, snackbarHostState,
        )(innerPadding)
    }
}

/**
 * Registration (route Register): the form, then the wait for the e-mailed activation link, then
 * the welcome. Opened from the activation link, [token] activates the account and logs in.
 */
@Composable
fun RegistrationScreen(
    appState: SharedAppState,
    token: String?,
    model: LoginViewModel = loginViewModel(appState),
    onDone: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val step by model.registerShowStep.collectAsState()
    val loadingState by model.loadingState.collectAsState()
    val errors by model.registerFormErrorMap.collectAsState()
    val finished by model.finished.collectAsState()
    val verifyError = remember { mutableStateOf<String?>(null) }
    AuthTopBar(appState, stringResource(R.string.login_register_title))
    LaunchedEffect(Unit) {
        // A negative step means no step has been taken yet, so this moves registration to its
        // first step only once. When returning to the screen, the step is not reset.
        if (step < 0) model.processRegistrationStep()
    }
    LaunchedEffect(finished) {
        if (finished) onDone()
    }
    // The activation link: activate, then log in with the credentials of the registration.
    LaunchedEffect(token) {
        if (token != null) {
            // Step 0 waits for the log-in that verify ends with, then shows the welcome.
            model.processRegistrationStep()
            try {
                // verify is a suspend call inside the effect, so the verifying text stays on
                // screen until it returns or throws.
                model.authManager.get().verify(token)
            } catch (e: Exception) {
                // The NetworkError's display string is preferred; for any other exception, its
                // message is used, which may be null.
                verifyError.value = (e as? NetworkError)?.displayString ?: e.message
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        when {
            // This branch is checked first, so a screen opened with a token never shows the form,
            // even though step is also at most 0.
            token != null && step <= 0 -> {
                val error = verifyError.value
                if (error == null) {
                    Text(stringResource(R.string.login_register_verifying), Modifier.padding(top = 32.dp))
                } else {
                    // Activated elsewhere, or the registration was made in an earlier run: log in.
                    Text(error, Modifier.padding(top = 32.dp), color = LocalGalraroColors.current.textRed)
                    Button(onClick = { appState.navController.navigate(LoginComposer.Login) }) {
                        Text(stringResource(R.string.login))
                    }
                }
            }
            // Shown after a submit has loaded with no field errors, while the step stays at or
            // below 0.
            step <= 0 && loadingState == LoadingState.Loaded && errors == null -> {
                // The account exists; the activation link is on its way.
                Text(
                    stringResource(R.string.login_register_verify_subtitle),
                    Modifier.padding(top = 32.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            step <= 0 -> RegistrationForm(model, loadingState, errors) {
                scope.launch {
                    // Only a null result from register moves to the next step. Any other result
                    // leaves the step as it is, so the form stays open.
                    if (model.register() == null) model.processRegistrationStep()
                }
            }
            else -> {
                // A blank first name falls back to the welcome title that has no name.
                val name = model.registerFirstName.collectAsState().value
                Text(
                    if (name.isBlank()) stringResource(R.string.login_register_complete_title_null)
                    else stringResource(R.string.login_register_complete_title, name),
                    Modifier.padding(top = 32.dp),
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(stringResource(R.string.login_register_verified))
                Button(
                    onClick = { model.processRegistrationStep(); model.processRegistrationStep() },
                    colors = ButtonDefaults.buttonColors(containerColor = Green500, contentColor = White100),
                ) {
                    Text(stringResource(R.string.button_continue))
                }
            }
        }
    }
}

/** The registration fields with the server's field errors under them. */
@Composable
private fun ColumnScope.RegistrationForm(
    model: LoginViewModel,
    loadingState: LoadingState,
    errors: Map<String, List<String>>?,
    onSubmit: () -> Unit,
) {
    val firstName by model.registerFirstName.collectAsState()
    val lastName by model.registerLastName.collectAsState()
    val email by model.emailInput.collectAsState()
    val subscribe by model.registerSubscribe.collectAsState()
    val visible by model.showPasswordPlaintext.collectAsState()
    // Each key's messages are joined with spaces on a single line. A key with no errors, or a null
    // map, shows nothing.
    val fieldErrors: @Composable (String) -> Unit = { key ->
        errors?.get(key)?.let { Text(it.joinToString(" "), color = LocalGalraroColors.current.textRed) }
    }
    Text(
        stringResource(R.string.login_register_title),
        Modifier
            .align(Alignment.Start)
            .padding(top = 24.dp),
        fontSize = 24.sp,
    )
    (loadingState as? LoadingState.Error)?.displayString?.let {
        Text(it, color = LocalGalraroColors.current.textRed)
    }
    // Errors that belong to no single field are shown above all the fields.
    errors?.get("non_field_errors")?.let { Text(it.joinToString(" "), color = LocalGalraroColors.current.textRed) }
    TextField(
        firstName, LoginViewModelUpdate(model, 6), Modifier.width(364.dp),
        label = { Text(stringResource(R.string.login_first_name)) }, singleLine = true,
    )
    fieldErrors("first_name")
    TextField(
        lastName, LoginViewModelUpdate(model, 7), Modifier.width(364.dp),
        label = { Text(stringResource(R.string.login_last_name)) }, singleLine = true,
    )
    fieldErrors("last_name")
    TextField(
        email, LoginViewModelUpdate(model, 2), Modifier.width(364.dp),
        label = { Text(emailFieldLabel()) }, singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
    )
    fieldErrors("email")
    VisiblePasswordTextField(model.passwordInput, visible, LoginViewModelUpdate(model, 3), Modifier.width(364.dp), onSubmit)
    fieldErrors("password1")
    // The form has only one password input, so errors for both password keys are shown under it.
    fieldErrors("password2")
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(subscribe, LoginViewModelUpdate(model, 4))
        Text(stringResource(R.string.login_subscribe))
    }
    // The button is disabled while a request is loading, so tapping it again cannot send a second
    // registration.
    Button(
        onClick = onSubmit,
        enabled = loadingState != LoadingState.Loading,
        modifier = Modifier.width(364.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Green500, contentColor = White100),
    ) {
        Text(stringResource(R.string.submit))
    }
}

// ---- pieces of LoginScreenContent and LoginResendButton ----

@Composable
internal fun GoogleLoginButton(onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.width(364.dp).padding(vertical = 8.dp)) {
        Text(stringResource(R.string.login_deprecated_social))
    }
}

/** Google sign-in through the view model, in the app's scope so it outlives the screen. */
internal fun googleLoginAction(appState: SharedAppState, model: LoginViewModel, context: Context): () -> Unit = {
    SocialAuthAction(appState, model, context, 0)("google-oauth2")
}

/** The view model field that a text field or a switch writes, by LoginViewModelUpdate's id. */
internal fun emailChangeAction(model: LoginViewModel, classId: Int): (Any?) -> Unit = LoginViewModelUpdate(model, classId)

@Composable
internal fun emailFieldLabel(): String = stringResource(R.string.login_email)

@Composable
internal fun loginButtonLabel(): String = stringResource(R.string.login)

@Composable
internal fun closeSessionButtonLabel(): String = stringResource(R.string.login_close_session)

@Composable
internal fun codeFieldLabel(): String = stringResource(R.string.login_code)

@Composable
internal fun codeButtonLabel(): String = stringResource(R.string.login_verify)

@Composable
internal fun resendLabel() {
    Text(stringResource(R.string.login_register_verify_resend))
}

/** Password field whose eye button shows or hides the text; Done submits. */
@Composable
internal fun VisiblePasswordTextField(
    rpc: TextFieldState,
    visible: Boolean,
    onValueChange: (Boolean) -> Unit,
    modifier: Modifier,
    onDone: () -> Unit,
) {
    SecureTextField(
        state = rpc,
        modifier = modifier,
        label = { Text(stringResource(R.string.password)) },
        trailingIcon = {
            IconButton(onClick = { onValueChange(!visible) }) {
                // While the password is visible, the icon offers hiding it, and the other way
                // round; the tap passes the opposite of visible.
                Icon(if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, contentDescription = "Show password")
            }
        },
        textObfuscationMode = if (visible) TextObfuscationMode.Visible else TextObfuscationMode.RevealLastTyped,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        onKeyboardAction = { onDone() },
    )
}

/**
 * Sends e-mail and password; the server answers with the device it sent the log-in code to, and
 * the screen turns to the code step.
 */
private fun startLogin(
    scope: CoroutineScope,
    rpc: TextFieldState,
    model: LoginViewModel,
    emailState: State<String>,
    errorState: MutableState<NetworkError?>,
    codeState: MutableState<String>,
    authDeviceState: MutableState<AuthDevice?>,
) {
    // The launch returns immediately, so every state change below happens later on the scope's
    // dispatcher.
    scope.launch {
        // Clears any earlier error before the request, so a stale message does not stay up during
        // a new try.
        errorState.value = null
        try {
            val email = emailState.value.trim()
            val device = model.authManager.get().login(email, rpc.text.toString())
            // A null device leaves the screen as it is, so no code step appears.
            if (device != null) {
                // The code field is emptied so a code typed for an earlier device is not sent with
                // this one.
                codeState.value = ""
                // The e-mail and device are stored in the view model as well as in the local
                // state, so a rebuilt LoginScreen can restore the code step.
                model.twoFactorAuth.value = TwoFactorAuth(email, device)
                authDeviceState.value = device
            }
        } catch (e: Exception) {
            errorState.value = e.asNetworkError()
        }
    }
}

internal fun passwordSubmitAction(
    scope: CoroutineScope, appState: SharedAppState, rpc: TextFieldState, model: LoginViewModel,
    snackbarHostState: SnackbarHostState, emailState: State<String>, errorState: MutableState<NetworkError?>,
    codeState: MutableState<String>, authDeviceState: MutableState<AuthDevice?>,
): () -> Unit = {
    // Done on the keyboard logs in only once both fields are filled, as the button does.
    if (emailState.value.isNotBlank() && rpc.text.isNotBlank()) {
        startLogin(scope, rpc, model, emailState, errorState, codeState, authDeviceState)
    }
}

internal fun loginSubmitAction(
    scope: CoroutineScope, appState: SharedAppState, rpc: TextFieldState, model: LoginViewModel,
    snackbarHostState: SnackbarHostState, emailState: State<String>, errorState: MutableState<NetworkError?>,
    codeState: MutableState<String>, authDeviceState: MutableState<AuthDevice?>,
): () -> Unit = {
    startLogin(scope, rpc, model, emailState, errorState, codeState, authDeviceState)
}

/**
 * Logs in with the e-mail and password of an account registered in this run (TokenRepo keeps
 * them for the bypass), without waiting for a code.
 */
@Composable
internal fun LoginBypassButton(
    email: String,
    rpc: TextFieldState,
    authManager: AuthManager,
    scope: CoroutineScope,
    onBack: () -> Unit,
    onClick: (NetworkError?) -> Unit,
) {
    TextButton(
        onClick = {
            scope.launch {
                try {
                    // This happens before onClick(null) and onBack, so the error is cleared and
                    // the screen is left only after a successful bypass.
                    authManager.loginBypass()
                    onClick(null)
                    onBack()
                } catch (e: Exception) {
                    onClick(e.asNetworkError())
                }
            }
        },
        enabled = email.isNotBlank(),
        colors = ButtonDefaults.textButtonColors(contentColor = LocalGalraroColors.current.textGreen),
    ) {
        Text(stringResource(R.string.login_bypass))
    }
}

/** Shows the bypass's failure in the error banner, or clears it. */
internal fun bypassClickAction(errorState: MutableState<NetworkError?>): (NetworkError?) -> Unit = {
    errorState.value = it
}

/** Leaves the log-in screen. */
internal fun closeClickAction(context: Context): () -> Unit = {
    (context as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
}

internal fun codeChangeAction(codeStr: MutableState<String>): (String) -> Unit = { codeStr.value = it }

/** Sends the two-factor code; a good one logs the user in and onBack leaves the flow. */
internal fun codeSubmitAction(
    scope: CoroutineScope, model: LoginViewModel, onBack: () -> Unit,
    codeStr: MutableState<String>, errorState: MutableState<NetworkError?>,
): () -> Unit = {
    scope.launch {
        errorState.value = null
        try {
            // The code is trimmed, so spaces pasted around it do not cause a failure.
            model.authManager.get().completeLogin(codeStr.value.trim())
            onBack()
        } catch (e: Exception) {
            errorState.value = e.asNetworkError()
        }
    }
}

internal fun codeSubmitButtonAction(
    scope: CoroutineScope, model: LoginViewModel, onBack: () -> Unit,
    codeStr: MutableState<String>, errorState: MutableState<NetworkError?>,
): () -> Unit = codeSubmitAction(scope, model, onBack, codeStr, errorState)

/**
 * Asks for a new code (a new log-in with the same e-mail and password); the next resend waits a
 * minute longer than the last.
 */
internal fun resendClickAction(
    snackbarHostState: SnackbarHostState, sentCount: MutableState<Int>, secsRemainingState: MutableState<Int>,
    errorState: MutableState<NetworkError?>, emailState: State<String>, authDeviceState: MutableState<AuthDevice?>,
    rpc: TextFieldState, model: LoginViewModel, scope: CoroutineScope,
): () -> Unit = {
    scope.launch {
        try {
            // A null device from login replaces the stored one, and the snackbar then shows an
            // empty text.
            authDeviceState.value = model.authManager.get().login(emailState.value.trim(), rpc.text.toString())
            snackbarHostState.showSnackbar(authDeviceState.value?.name ?: "")
        } catch (e: Exception) {
            errorState.value = e.asNetworkError()
        }
    }
    sentCount.value = sentCount.value + 1
    secsRemainingState.value = sentCount.value * 60
}

/** Counts down from [seconds] (again whenever it changes) and hands the seconds left to content. */
@Composable
internal fun Countdown(seconds: Int, content: @Composable (Long) -> Unit) {
    // CountdownDeadline with classId 0 gives now plus seconds in milliseconds, so 60 gives now +
    // 60000. It is keyed on seconds, so a new value sets a new deadline.
    val deadline = rememberSaveable(seconds) { CountdownDeadline(seconds, 0)() as MutableLongState }
    val remaining = remember(seconds) { mutableLongStateOf(seconds.toLong()) }
    // This restarts whenever the deadline changes, so each new countdown gets its own loop.
    LaunchedEffect(deadline.longValue) {
        while (remaining.longValue > 0) {
            delay(1000)
            // Each tick works from the deadline rather than subtracting 1, so delays that run late
            // do not add up. With 59400 ms left, the value is 59. Values below 0 are raised to 0,
            // and reaching 0 ends the loop.
            remaining.longValue = ((deadline.longValue - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
        }
    }
    content(remaining.longValue)
}

/**
 * A NetworkError is returned as it is. Any other exception is wrapped, with its message and itself
 * as the cause.
 */
private fun Exception.asNetworkError(): NetworkError = this as? NetworkError ?: NetworkError(message, this, null)
