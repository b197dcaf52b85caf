/*
 * A single Function0 that produces either of two Compose state objects, selected by classId.
 * Countdown calls it with classId 0 and casts the result to MutableLongState. With any other
 * classId, seconds is used as the list index instead.
 */
package com.galraro.app.market.login

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableLongStateOf

/**
 * One callback serving two factories, picked by classId: 0 gives a deadline state, any
 * other value gives a list scroll state.
 */
class CountdownDeadline(
    val seconds: Int,
    val classId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (classId) {
            // The deadline is computed from the clock at the moment of invoke, so each call gives
            // a fresh deadline.
            0 -> {
                // Deadline: now plus the given number of seconds
                val currentTimeMillis = System.currentTimeMillis()
                // Seconds become milliseconds in Long, so large counts do not overflow Int; 30
                // gives now + 30000.
                mutableLongStateOf(seconds * 1000L + currentTimeMillis)
            }
            else -> {
                // Here seconds is used as the first visible item index, with scroll offset 0.
                LazyListState(seconds, 0)
            }
        }
    }
}
