package com.galraro.sdk.data.network.login

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.galraro.sdk.logic.web.UrlTriggerController
import com.galraro.sdk.model.UserError
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Opens a URL in WebSocialLoginActivity and suspends until the result comes back. Subclasses
 * supply the URL and the trigger paths. Each showWebPage stores its continuation, and the host
 * must forward results to onActivityResult, which resumes it.
 */
internal abstract class WebResultController {
    /**
     * Holds only the latest wait, so a second showWebPage replaces the first.
     */
    private var suspended: CancellableContinuation<String>? = null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 301 resumes with the sale code from the intent, and 302 fails with a
        // UserError.
        if (requestCode == 300) {
            suspended?.let { cancellableContinuation ->
                when (resultCode) {
                    301 -> {
                        val saleCode = WebSocialLoginActivity.extractSaleCode(data)
                        suspended?.resume(saleCode)
                    }
                    302 -> {
                        cancellableContinuation.resumeWithException(UserError("Unsuccessful", false))
                    }
                    else -> {}
                }
                // Cancelling after a resume has no effect, but for any other result code it ends
                // the wait as cancelled.
                suspended?.cancel()
            }
        }
    }

    protected abstract fun getUrl(): String

    protected abstract fun getTriggerController(): UrlTriggerController

    suspend fun showWebPage(fragment: Fragment): String {
        val ret = suspendCancellableCoroutine<String> { cont ->
            suspended = cont
            // The URL and both trigger paths are read when the activity starts.
            WebSocialLoginActivity.startActivityForResult(fragment, getUrl(), getTriggerController().firstPathTrigger, getTriggerController().successPathTrigger)
        }

        return ret
    }

    /** The same page over an activity, whose onActivityResult hands the result here. */
    suspend fun showWebPage(activity: Activity): String = suspendCancellableCoroutine { cont ->
        suspended = cont
        WebSocialLoginActivity.startActivityForResult(activity, getUrl(), getTriggerController().firstPathTrigger, getTriggerController().successPathTrigger)
    }
}
