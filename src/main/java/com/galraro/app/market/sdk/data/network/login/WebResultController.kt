/*
 * Wraps the activity-result flow for web pages. createLauncher, called during composition,
 * registers a launcher whose String result goes to the callback. showWebPage launches it with the
 * subclass's url plus the first and success path triggers from its trigger controller.
 */
package com.galraro.app.market.sdk.data.network.login

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable

import com.galraro.sdk.logic.web.UrlTriggerController

/**
 * Base for controllers that open a web page through [WebProcessContract] and hand the
 * resulting string back to the caller.
 */
abstract class WebResultController {

    protected abstract val url: String

    protected abstract val triggerController: UrlTriggerController

    @Composable
    fun createLauncher(webResult: (String) -> Unit): ManagedActivityResultLauncher<WebPaths, *> {
        @Suppress("UNCHECKED_CAST")
        val contract = WebProcessContract(0) as ActivityResultContract<WebPaths, String>
        // Must run inside composition; the launcher is remembered across recompositions.
        return rememberLauncherForActivityResult(contract) { webResult(it) }
    }

    fun ManagedActivityResultLauncher<WebPaths, *>.showWebPage() {
        this.launch(WebPaths(url, triggerController.firstPathTrigger, triggerController.successPathTrigger))
    }
}
