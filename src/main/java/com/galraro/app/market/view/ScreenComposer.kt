/*
 * Hosts a Material 3 screen inside a ComposeView, which subclasses fill in with a title, a loading
 * state, body content and back navigation. At construction the view gets its content. composeSetup
 * applies the theme, creates a coroutine scope and passes it through scaffoldWrapper as
 * ComposeScreenOptions into constructScaffold. The scaffold shows the app bar from createAppBar
 * and, below it, a spinner while loading. Otherwise it shows the subclass content, with a red
 * error banner above it on error. Long-pressing that banner dumps logcat to a cache file and
 * starts an e-mail send intent with the file attached.
 */
package com.galraro.app.market.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.galraro.app.market.R
import com.galraro.app.market.ui.theme.MonoTheme
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.ui.theme.RedLight
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import java.io.IOException

@OptIn(ExperimentalMaterial3Api::class)
abstract class ScreenComposer(
    val view: ComposeView,
) {

    init {
        // The composition is torn down when the view leaves its window or is released from a pool,
        // so composed state and remembered scopes do not outlive the view.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)

        // This runs inside the superclass constructor, so subclass members such as loadingState
        // and title are read only from inside this lambda, never directly here.
        view.setContent {
            composeSetup()
        }
    }

    /**
     * Loading replaces the whole body with a spinner; Error keeps the body and adds a banner above
     * it; any other state shows the body alone.
     */
    abstract val loadingState: StateFlow<LoadingState>

    abstract val title: String

    abstract fun setTitle(input: String)

    @Composable
    fun composeSetup() {

        MonoTheme(false) {
            // The scope is cancelled when this part of the composition is left, so coroutines
            // launched through the options stop with the screen.
            val scope = rememberCoroutineScope()

            // A subclass that overrides scaffoldWrapper can put extra values into the options
            // before they reach constructScaffold.
            scaffoldWrapper(
                scope = scope,
            ) { frozenState ->
                constructScaffold(
                    options = frozenState,
                )
            }
        }
    }

    @Composable
    fun constructScaffold(
        options: ComposeScreenOptions,
    ) {
        // Null unless overridden; the same object is handed to the top app bar so both share one
        // scroll behavior.
        val behavior = createScaffoldScrollBehavior()
        Scaffold(
            modifier = Modifier,
            topBar = { createAppBar(behavior) },
            content = { paddingValues ->
                Surface(
                    modifier = Modifier.padding(paddingValues),
                    color = MaterialTheme.colorScheme.background,
                ) {

                    // Each emission of loadingState recomposes this Surface and picks a branch
                    // below.
                    val state by loadingState.collectAsState()
                    // While Loading, createContent is not called, so the subclass content leaves
                    // the composition and any state it remembered is lost.
                    if (state is LoadingState.Loading) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    } else {
                        Column {
                            if (state is LoadingState.Error) {
                                Row(
                                    modifier = Modifier
                                        .background(RedLight)
                                        // a long press sends the device logs by e-mail
                                        .combinedClickable(
                                            onLongClick = { emailLogs(view.context) },
                                            onClick = {},
                                        )
                                        .padding(16.dp)
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_error),
                                        contentDescription = "Error",
                                        colorFilter = ColorFilter.tint(color = LocalGalraroColors.current.text100),
                                    )
                                    // The explicit cast is needed because a delegated property
                                    // cannot be smart-cast; a null displayString shows the
                                    // fallback text.
                                    Text((state as LoadingState.Error).displayString ?: "Unidentified error")
                                }
                            }
                            createContent(options)
                        }
                    }
                }
            }
        )
    }

    @Composable
    abstract fun createContent(options: ComposeScreenOptions)

    @Composable
    open fun createAppBar(behavior: TopAppBarScrollBehavior?) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = {
                    view.disposeComposition()
                    navigateUp()
                }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_left),
                        contentDescription = "Navigate Back"
                    )
                }
            },
            actions = createActionIcons(),
            scrollBehavior = behavior,
        )
    }

    @Composable
    open fun createActionIcons(): @Composable (RowScope.() -> Unit) = {

    }

    abstract fun navigateUp()

    @Composable
    open fun createScaffoldScrollBehavior(): TopAppBarScrollBehavior? {
        // default is no behavior; override this function
        // to supply one where it is needed
        return null
    }

    /**
     * View Models with the need to add additional params
     * can wrap the scaffold creator here
     */
    @Composable
    open fun scaffoldWrapper(
        scope: CoroutineScope,
        scaffoldCreator: @Composable ((frozenState: ComposeScreenOptions) -> Unit)
    ) {
        // The default passes options that carry only the coroutine scope.
        scaffoldCreator(
            ComposeScreenOptions(
                coroutineScope = scope,
            )
        )
    }

    private fun emailLogs(
        context: Context,
    ) {
        // Logs go under the cache directory; mkdirs creates any missing parent folders on first
        // use.
        val log = File(context.cacheDir, "logs").also { dir ->
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
        val logFile = File(log, "logcat.txt")
        try {
            // logcat -d writes the current buffer to the file and exits, and waitFor blocks the
            // calling thread, here the click handler, until it finishes. On IOException the error
            // is only logged and the intent is still sent, with whatever file exists.
            Runtime.getRuntime().exec("logcat -d -v time -f $logFile").waitFor()
            Log.d("Saved log", "Log was saved to ${logFile.absolutePath}")
        } catch (e: IOException) {
            Log.e("Send logs", "Could not save logs to file", e)
        }

        Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("logs@mail.example"))
            // The authority must match a FileProvider declared for this package whose paths cover
            // the cache logs folder; otherwise getUriForFile throws IllegalArgumentException.
            val contentUri: Uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", logFile)
            // These grants let the receiving mail app open the attached content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, contentUri)
            putExtra(Intent.EXTRA_SUBJECT, "Android Market Logs")
        }.let {
            // If no installed app handles the intent, startActivity throws
            // ActivityNotFoundException, which is not caught here.
            context.startActivity(it, null)
        }

    }
}
