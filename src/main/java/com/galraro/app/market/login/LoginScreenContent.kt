/*
 * Builds the login form inside a scrolling column, with a red error banner on top, and picks one
 * of two layouts from authDeviceState. With no pending 2FA device it shows the Google button, an
 * editable email field, the password field and the login, bypass and close buttons. With a device
 * it locks the email field and shows an explanation, the code field and a verify button, plus a
 * countdown with a resend button for interactive devices. errorState feeds the banner and is
 * handed to the submit actions. codeState is created here and shared by the password actions and
 * the resend button. Each click or change handler comes from a factory function and is cached with
 * remember.
 */
package com.galraro.app.market.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.autofill.contentType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galraro.app.market.R
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.ui.theme.Green500
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.ui.theme.White100
import com.galraro.sdk.model.AuthDevice
import com.galraro.sdk.network.error.NetworkError
import kotlinx.coroutines.CoroutineScope

/**
 * Contenido del Scaffold de la pantalla de login: título, banner de error, login con Google,
 * campo de email y, según haya o no un dispositivo 2FA pendiente, el login con contraseña
 * o la verificación del código 2FA.
 */
internal class LoginScreenContent(
    private val appState: SharedAppState,
    private val model: LoginViewModel,
    private val rpc: TextFieldState,
    private val scope: CoroutineScope,
    private val emailState: State<String>,
    private val authDeviceState: MutableState<AuthDevice?>,
    private val onBack: () -> Unit,
    private val errorState: MutableState<NetworkError?>,
    private val verifyingState: State<Boolean>,
    private val snackbarHostState: SnackbarHostState,
) {
    /**
     * Recomposes when any State it reads changes: errorState, authDeviceState, emailState,
     * verifyingState and the rpc text; innerPadding is the Scaffold's content padding.
     */
    @Composable
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    operator fun invoke(innerPadding: PaddingValues) {
        // verticalScroll lets the form scroll when its content is taller than the space left by
        // the Scaffold.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.login_login_title),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = 24.dp)
                    .padding(
                        top = dimensionResource(R.dimen.login_margin_login_title_top),
                        bottom = 16.dp,
                    ),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 24.sp,
            )
            // banner de error: displayString; si falta, los errores por campo
            // (una línea por clave); si sigue vacío, el message.
            errorState.value?.let { error ->
                val banner = error.displayString ?: run {
                    // Only reached when displayString is null.
                    val e = error.errors
                    // Each key adds a line that starts with a newline, so the text begins with one
                    // that the trim below removes.
                    var text = ""
                    if (e != null) {
                        for (key in e.keys) {
                            // The non_field_errors key is shown as General error; any other key is
                            // shown under its own name.
                            val name = if (key == "non_field_errors") "General error" else key
                            text += "\n$name:"
                            // All messages for a key go on that key's line, each after a space.
                            for (msg in e[key]!!) text += " $msg"
                        }
                        // Example: {non_field_errors: [Bad], email: [Invalid, Taken]} ends as
                        // General error: Bad, then email: Invalid Taken on a second line.
                        text = (text as CharSequence).trim().toString()
                    }
                    // If errors was null or produced no text, message is used, and an empty string
                    // when that is null too, so banner is never null.
                    text.ifEmpty { error.message ?: "" }
                }
                // Full-width red bar with centered bold text, drawn only while errorState holds an
                // error.
                Text(
                    text = banner,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = LocalGalraroColors.current.textRed,
                            shape = RectangleShape,
                        )
                        .padding(horizontal = 24.dp)
                        .padding(vertical = 8.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
            // The Google button appears only before a 2FA device is pending.
            if (authDeviceState.value == null) {
                // botón de login con Google
                val ctx = LocalContext.current
                // The click action is cached per appState, model and context.
                GoogleLoginButton(
                    onClick = remember(appState, model, ctx) { googleLoginAction(appState, model, ctx) },
                )
            }
            val email = emailState.value
            // The email field appears in both layouts but is disabled while a 2FA device is
            // pending, so the address cannot be edited during that step.
            TextField(
                value = email,
                onValueChange = remember(model) { emailChangeAction(model, 0) },
                modifier = Modifier
                    .contentType(ContentType.EmailAddress)
                    .width(364.dp),
                enabled = authDeviceState.value == null,
                label = { Text(text = emailFieldLabel()) },
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Next),
                singleLine = true,
            )
            // Declared outside the branch, so it keeps its value when the layout switches between
            // password and 2FA, and it survives configuration changes.
            val codeState = rememberSaveable { mutableStateOf("") }
            if (authDeviceState.value == null) {
                // Uses the same keys as the login button's handler below, so both are rebuilt
                // together.
                val passwordSubmit = remember(
                    scope, appState, emailState, rpc, model, codeState, authDeviceState,
                ) {
                    passwordSubmitAction(
                        scope, appState, rpc, model, snackbarHostState,
                        emailState, errorState, codeState, authDeviceState,
                    )
                }
                // visible follows verifyingState. Edits go through the same emailChangeAction
                // factory as the email field, with 1 instead of 0. Pressing Done runs
                // passwordSubmit, not the login button's action.
                VisiblePasswordTextField(
                    rpc = rpc,
                    visible = verifyingState.value,
                    onValueChange = remember(model) { emailChangeAction(model, 1) },
                    modifier = Modifier
                        .contentType(ContentType.Password)
                        .width(364.dp)
                        .padding(vertical = 4.dp),
                    onDone = passwordSubmit,
                )
                // Enabled only when both the email and the password text are non-blank; for
                // example, a password of only spaces keeps it disabled.
                Button(
                    onClick = remember(
                        scope, appState, emailState, rpc, model, codeState, authDeviceState,
                    ) {
                        loginSubmitAction(
                            scope, appState, rpc, model, snackbarHostState,
                            emailState, errorState, codeState, authDeviceState,
                        )
                    },
                    modifier = Modifier
                        .width(364.dp)
                        .padding(vertical = 4.dp),
                    enabled = emailState.value.isNotBlank() && rpc.text.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = Green500, contentColor = White100),
                ) {
                    Text(text = loginButtonLabel())
                }

                // The bypass receives the current email and the view model's authManager; its
                // click handler gets only errorState.
                LoginBypassButton(
                    email = emailState.value,
                    rpc = rpc,
                    authManager = model.authManager.get(),
                    scope = scope,
                    onBack = onBack,
                    onClick = remember { bypassClickAction(errorState) },
                )

                // A separate context read, scoped to this branch, for the close action.
                val ctx = LocalContext.current
                // The close action is cached per context.
                TextButton(
                    onClick = remember(ctx) { closeClickAction(ctx) },
                    colors = ButtonDefaults.textButtonColors(contentColor = LocalGalraroColors.current.textGreen),
                ) {
                    Text(text = closeSessionButtonLabel())
                }
            } else {
                // 2FA pendiente: explicación con el nombre del dispositivo
                val codeStr = rememberSaveable { mutableStateOf("") }
                // The !! reads sit in the else branch, where authDeviceState was non-null when the
                // branch was chosen.
                Text(
                    text = stringResource(
                        R.string.login_2fa_explanation,
                        authDeviceState.value!!.name,
                    ),
                    modifier = Modifier.padding(top = 24.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                )
                // Only interactive devices get the countdown and resend button; other devices show
                // just the explanation and the code field.
                if (authDeviceState.value!!.interactive) {
                    // cuenta atrás con el botón de reenviar
                    val secsRemaining = rememberSaveable { mutableIntStateOf(60) }
                    // secsRemaining starts at 60 and is saveable, so rotation does not restart it.
                    // The holder itself, not only its value, is passed to the resend button along
                    // with codeState.
                    Countdown(
                        seconds = secsRemaining.value,
                        content = { remaining ->
                            LoginResendButton(
                                snackbarHostState, codeState, secsRemaining, errorState, emailState,
                                authDeviceState, rpc, model, appState, scope,
                            )(remaining)
                        },
                    )
                }
                // Edits codeStr, its own saveable value, which is separate from codeState above.
                TextField(
                    value = codeStr.value,
                    onValueChange = remember(codeStr) { codeChangeAction(codeStr) },
                    modifier = Modifier.width(364.dp).padding(vertical = 4.dp).padding(top = 16.dp),
                    label = { Text(text = codeFieldLabel()) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = remember(scope, appState, codeStr, onBack) {
                            // The cached submit action is called from a new wrapper lambda, built
                            // on each composition, so it fits onDone's parameter.
                            codeSubmitAction(scope, model, onBack, codeStr, errorState)
                        }.let { submit -> { submit() } },
                    ),
                    singleLine = true,
                )
                // Submits through codeSubmitButtonAction rather than the keyboard's
                // codeSubmitAction. It is enabled only once the code is non-blank.
                Button(
                    onClick = remember(scope, appState, codeStr, onBack) {
                        codeSubmitButtonAction(scope, model, onBack, codeStr, errorState)
                    },
                    modifier = Modifier.width(364.dp).padding(vertical = 4.dp),
                    enabled = codeStr.value.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = Green500),
                ) {
                    Text(text = codeButtonLabel())
                }
            }
        }
    }
}
