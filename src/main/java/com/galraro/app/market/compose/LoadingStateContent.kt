/*
 * Composable content for a loading state, chosen by classId at composition time; the state and
 * classId are fixed at construction, so different content needs a new instance.
 */
package com.galraro.app.market.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.galraro.sdk.network.error.LoadingState

/**
 * Shows a loading state; [classId] 0 shows the error text, any other value the send button content.
 */
class LoadingStateContent(
    private val state: LoadingState,
    private val classId: Int,
) {

    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                // classId 0 expects state to be LoadingState.Error, as the cast fails for any
                // other state; a null displayString shows "Error".
                Text(
                    text = (state as LoadingState.Error).displayString ?: "Error",
                )
            }

            else -> {
                // Any state other than Loading, errors included, shows the send icon.
                if (state == LoadingState.Loading) {
                    CircularProgressIndicator()
                } else {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Send,
                        contentDescription = "Send",
                    )
                }
            }
        }
    }
}
