/*
 * Holds fixed composable lambdas for the create-listing screen's icons and button contents. Each
 * one is a val on a singleton object, so every read returns the same lambda instance instead of a
 * new one built at the call site. The icon lambdas take no receiver, while the button contents
 * take a RowScope receiver, as a button content slot expects. None of them read state or
 * parameters, so they render the same wherever they are used.
 */
package com.galraro.app.market.sell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MenuOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galraro.app.market.R

/** Composable lambdas shared by the create-listing screen. */
internal object ComposableSingletonsCreateListingComposer {
    internal val collapseIcon: @Composable () -> Unit = {
        Icon(Icons.Default.KeyboardArrowUp, contentDescription = "Collapse")
    }

    internal val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = "Close")
    }

    internal val allStepsIcon: @Composable () -> Unit = {
        Icon(Icons.Default.MenuOpen, contentDescription = "All steps")
    }

    /**
     * The Column stacks the drawable above its label, because the RowScope receiver alone would
     * place them side by side; the 8dp padding surrounds both, and centring lines up the narrower
     * item under the wider one.
     */
    internal val takePhotosButtonContent: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_take_photos),
                contentDescription = "Green outline of camera with plus icon"
            )
            Text("Take photos")
        }
    }

    internal val choosePhotosButtonContent: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_gallery),
                contentDescription = "Green photo gallery icon"
            )
            Text("Choose photos")
        }
    }

    /**
     * Unlike the literal labels above, this text comes from a string resource, so it resolves
     * against the current configuration's locale.
     */
    internal val doneButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_done))
    }
}
