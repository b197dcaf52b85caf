package com.galraro.app.market.login

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableLongStateOf

/**
 * One callback serving two factories, picked by classIdNewAction: 0 gives a deadline state, any
 * other value gives a list scroll state.
 */
class LoginComposerLambda5(
    val expiryMs: Int,
    val classIdNewAction: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (classIdNewAction) {
            0 -> {
                // Deadline: now plus the given number of seconds
                val currentTimeMillis = System.currentTimeMillis()
                // Seconds become milliseconds in Long, so large counts do not overflow Int; 30
                // gives now + 30000.
                mutableLongStateOf(expiryMs * 1000L + currentTimeMillis)
            }
            else -> {
                // Here expiryMs is used as the first visible item index, with scroll offset 0.
                LazyListState(expiryMs, 0)
            }
        }
    }
}
