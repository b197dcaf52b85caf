/*
 * Handles a resend request: launches the resend work on the given scope, then bumps the attempt
 * counter and sets the countdown from it.
 */
package com.galraro.app.market.login

import androidx.compose.foundation.`MutatorMutex$mutateWith$2`
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.iid.GmsRpc
import com.galraro.app.market.navigation.SharedAppState
import io.ktor.events.Events
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginResendAction(
    private val snackbarHostState: SnackbarHostState,
    private val counter: MutableState<Any?>,
    private val secondsLeft: MutableState<Any?>,
    private val pending: MutableState<Any?>,
    private val stateFour: State<Any?>,
    private val stateFive: State<Any?>,
    private val rpc: GmsRpc,
    private val model: LoginViewModel,
    private val appState: SharedAppState,
    private val events: Events,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = `MutatorMutex$mutateWith$2`(appState, rpc, model, snackbarHostState, events, stateFour, pending, counter, stateFive, null))
        // counter.value must hold a Number. Null or any other type makes the cast throw before the
        // countdown is set.
        counter.value = ((counter.value as Number).toInt() + 1)
        // The wait grows with each press: counter 1 becomes 2, so secondsLeft is 120, and counter
        // 2 becomes 3, giving 180.
        secondsLeft.value = ((counter.value as Number).toInt() * 60).toInt()
    }
}
