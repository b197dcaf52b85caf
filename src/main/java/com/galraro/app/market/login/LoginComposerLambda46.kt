/*
 * Acts as a no-argument callback: each invoke launches a new coroutine in the stored scope, with
 * its body built by `MutatorMutex$mutateWith$2` from the nine stored state, service and snackbar
 * references plus a trailing null. classId is only read to choose a branch, so repeated calls
 * start independent coroutines, and none of them is awaited or returned.
 */
package com.galraro.app.market.login

import androidx.compose.foundation.`MutatorMutex$mutateWith$2`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginComposerLambda46(
    val scope: kotlinx.coroutines.CoroutineScope,
    val classIdNewAction: com.galraro.app.market.navigation.SharedAppState,
    val bannerDismissed: com.google.firebase.iid.GmsRpc,
    val fcmToken: com.galraro.app.market.login.LoginViewModel,
    val showSuccess: androidx.compose.material3.SnackbarHostState,
    val context: io.ktor.events.Events,
    val bannerError: androidx.compose.runtime.State<*>,
    val showError: androidx.compose.runtime.MutableState<*>,
    val successText: androidx.compose.runtime.MutableState<*>,
    val errorText: androidx.compose.runtime.State<*>,
    val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        // Both class ids launch the same coroutine body
        when (classId) {
            0 -> {
                // A fresh body object is built on every call, so coroutines never share one, and
                // the Job from launch is dropped, which leaves cancellation to the scope.
                scope.launch(block = `MutatorMutex$mutateWith$2`(classIdNewAction, bannerDismissed, fcmToken, showSuccess, context, bannerError, showError, successText, errorText, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                scope.launch(block = `MutatorMutex$mutateWith$2`(classIdNewAction, bannerDismissed, fcmToken, showSuccess, context, bannerError, showError, successText, errorText, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
