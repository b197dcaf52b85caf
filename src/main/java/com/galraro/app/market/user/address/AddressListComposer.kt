package com.galraro.app.market.user.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import com.galraro.app.market.user.BackNavIcon

/** Route of the signed-in user's address list. */
class AddressListComposer {
    @Serializable
    data object Addresses
}

/**
 * Empty title slot, so the top bar shows no title content.
 */
internal val addressListTopAppBarDisplay: @Composable RowScope.() -> Unit = {}// TopAppBar

/** Top-bar icon of the address list: back to the page before. */
val addressListNavIcon: @Composable () -> Unit = { BackNavIcon() }
