/*
 * Draws the trade-in screen's top bar as a composable function object. The title is read from the
 * owner. The back button first disposes the owner view's composition and then navigates up, in
 * that order. The bar uses one color at rest and the theme background once content scrolls under
 * it.
 */
package com.galraro.app.market.sell.tradein

import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

import com.galraro.app.market.ui.theme.GalraroTheme

@OptIn(ExperimentalMaterial3Api::class)
internal class TradeinComposerAppBar(
    private val scrollBehavior: TopAppBarScrollBehavior?,
    private val owner: TradeinFragmentComposer,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null scrollBehavior is allowed. The bar then has no scroll behavior to react to.
        TopAppBar(
            title = { Text(owner.title) },
            navigationIcon = {
                IconButton(
                    onClick = {
                        owner.view.disposeComposition()
                        owner.navigateUp()
                    },
                    content = tradeinNavIcon,
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = GalraroTheme.colors.textBlueGray50,
                scrolledContainerColor = MaterialTheme.colors.background,
            ),
            scrollBehavior = scrollBehavior,
        )
    }
}
