package com.galraro.app.market.sdk.util

import android.content.Context
import com.galraro.app.market.R
import com.galraro.app.market.sdk.view.ErrorDialog
import com.galraro.sdk.logic.extractFullDisplayString
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.error.generateNetworkError

object Utils {

    /**
     * Returns null when no network error can be built from throwable. The flag is true unless
     * galraro_api_logging equals galraro_api_loggingNone.
     */
    suspend fun generateErrorString(context: Context, throwable: Throwable): String? {
        return generateNetworkError(
            throwable,
            context.resources.getInteger(R.integer.galraro_api_logging) != context.resources.getInteger(R.integer.galraro_api_loggingNone)
        )?.displayString
    }

    suspend fun showErrorDialog(context: Context, throwable: Throwable) {
        // A NetworkError already carries its text, so it is not rebuilt.
        if (throwable is NetworkError) {
            ErrorDialog.createAndShow(
                context,
                throwable.extractFullDisplayString()
            )
        } else {
            // No dialog appears when no message can be derived.
            generateErrorString(context, throwable)?.let { errDisplayText ->
                ErrorDialog.createAndShow(
                    context,
                    errDisplayText
                )
            }
        }
    }

}
