/*
 * Holds two composable lambdas, kept as single shared values, for a product detail screen: an
 * empty top bar action row and a fixed-text list item.
 */
package com.galraro.app.market.product.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$ProductDetailComposerKt` {
   // Top app bar actions: none are shown.
   internal val emptyTopBarActions: @Composable RowScope.() -> Unit = {}

   /**
    * Takes no item data, so every list slot built from this lambda shows the same text.
    */
   internal val placeholderItem: @Composable LazyItemScope.() -> Unit = {
      Text("The screen")
   }
}
