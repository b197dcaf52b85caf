/*
 * Supplies fixed composable lambdas for the edit-listing screen's top bar. Save, deactivate,
 * reactivate, extend and image management each get a tooltip lambda and an icon lambda, alongside
 * a loading indicator and an empty actions slot. Each is a val on a singleton object, so reading
 * it yields the same lambda instance every time. Tooltip lambdas take a TooltipScope receiver and
 * wrap their text in PlainTooltip. Icon lambdas give a content description close to their
 * tooltip's wording.
 */
package com.galraro.app.market.sell

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardDoubleArrowRight
import androidx.compose.material.icons.filled.PhotoAlbum
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galraro.app.market.R

/** Composable lambdas shared by the edit-listing screen. */
internal object ComposableSingletonsEditListingComposer {
    /**
     * Draws nothing, for a RowScope actions slot that should stay empty.
     */
    internal val emptyTopBarActions: @Composable RowScope.() -> Unit = {
    }

    internal val loadingIndicator: @Composable () -> Unit = {
        CircularProgressIndicator()
    }

    /**
     * Save reads its label from a string resource, and saveIcon uses the same resource for its
     * content description, so tooltip and screen-reader text stay in step; the other actions use
     * literal strings.
     */
    internal val saveTooltip: @Composable TooltipScope.() -> Unit = {
        PlainTooltip {
            Text(stringResource(R.string.menu_save))
        }
    }

    internal val saveIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Save, contentDescription = stringResource(R.string.menu_save))
    }

    internal val deactivateTooltip: @Composable TooltipScope.() -> Unit = {
        PlainTooltip {
            Text("Deactivate")
        }
    }

    internal val deactivateIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Delete, contentDescription = "Deactivate")
    }

    internal val reactivateTooltip: @Composable TooltipScope.() -> Unit = {
        PlainTooltip {
            Text("Reactivate")
        }
    }

    internal val reactivateIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Autorenew, contentDescription = "Reactivate")
    }

    internal val extendTooltip: @Composable TooltipScope.() -> Unit = {
        PlainTooltip {
            Text("Extend listing time")
        }
    }

    internal val extendIcon: @Composable () -> Unit = {
        Icon(Icons.Default.KeyboardDoubleArrowRight, contentDescription = "Extend")
    }

    internal val manageImagesTooltip: @Composable TooltipScope.() -> Unit = {
        PlainTooltip {
            Text("Manage images")
        }
    }

    internal val manageImagesIcon: @Composable () -> Unit = {
        Icon(Icons.Default.PhotoAlbum, contentDescription = "Manage images")
    }
}
