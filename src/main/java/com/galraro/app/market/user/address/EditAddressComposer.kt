package com.galraro.app.market.user.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galraro.app.market.R
import kotlinx.serialization.Serializable

/** Route of the address form: a new address when id is null, else the address with that id. */
class EditAddressComposer {
    @Serializable
    data class Edit(val id: Int? = null)
}

/**
 * Empty title slot, so the top bar shows no title.
 */
internal val editAddressTopAppBarDisplay: @Composable RowScope.() -> Unit = {}// TopAppBar

/**
 * Same save label as the profile screen, from a shared string resource.
 */
internal val editAddressSaveButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.menu_save))
} // Save button
