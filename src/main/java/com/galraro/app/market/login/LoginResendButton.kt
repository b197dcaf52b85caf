/*
 * Renders the resend button of the 2FA code step as a composable class that LoginScreenContent
 * builds inside its countdown content. The constructor holds the screen's shared state holders.
 * invoke adds a saveable send counter and hands everything to resendClickAction, whose result is
 * cached with remember as the click handler. The button turns on only when the seconds it receives
 * are zero or below, so a negative value also enables it.
 */
package com.galraro.app.market.login

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.model.AuthDevice
import com.galraro.sdk.network.error.NetworkError
import kotlinx.coroutines.CoroutineScope

/**
 * Botón de reenviar del 2FA, contenido de la cuenta atrás; solo se habilita
 * cuando los segundos restantes llegan a 0.
 */
@Suppress("ParameterCount")
internal class LoginResendButton(
    private val snackbarHostState: SnackbarHostState,
    private val codeState: MutableState<String>,
    private val secsRemainingState: MutableState<Int>,
    private val errorState: MutableState<NetworkError?>,
    private val emailState: State<String>,
    private val authDeviceState: MutableState<AuthDevice?>,
    private val rpc: TextFieldState,
    private val model: LoginViewModel,
    private val appState: SharedAppState,
    private val scope: CoroutineScope,
) {
    /**
     * Takes the countdown's current value: for example, 12 keeps the button disabled and 0 enables
     * it.
     */
    @Composable
    operator fun invoke(secsRemaining: Long) {
        // How many codes were asked for so far; each resend makes the next wait a minute longer.
        val sentCount = rememberSaveable { mutableIntStateOf(1) }
        // The handler is rebuilt only when one of the listed holders changes; otherwise the same
        // action object is reused on each recomposition.
        TextButton(
            onClick = remember(
                scope, appState, emailState, rpc, model,
                codeState, authDeviceState, secsRemainingState,
            ) {
                // sentCount is passed as the state object rather than its value, so the action
                // reads whatever count holds at click time.
                resendClickAction(
                    snackbarHostState, sentCount, secsRemainingState, errorState, emailState,
                    authDeviceState, rpc, model, scope,
                )
            },
            enabled = secsRemaining <= 0,
            colors = ButtonDefaults.textButtonColors(contentColor = LocalGalraroColors.current.textGreen),
        ) {
            resendLabel()
        }
    }
}
