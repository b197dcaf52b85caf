package com.galraro.app.market.login

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

// Keeps the countdown's running flag; the effect scope is not stored
class LoginComposerCountdownOnPauseOrDispose(
    scope: LifecycleResumePauseEffectScope,
    val isRunning: MutableState<Boolean>
)
