/*
 * Holds three fixed composable lambdas: an Add icon and a Done icon, each with a text description,
 * and a row content that draws nothing.
 */
package com.galraro.app.market.photo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object `ComposableSingletons$ImageManagementComposerKt` {
    internal val addIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, "Add")
    }
    internal val doneIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Done, "Done")
    }
    /**
     * The body is empty, so any row slot given this lambda renders no children.
     */
    internal val emptyRowContent: @Composable RowScope.() -> Unit = {
    }
}
