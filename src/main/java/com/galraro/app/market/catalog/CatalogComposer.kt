/*
 * Declares the catalog tab's two serializable singleton destinations inside a holder class and a
 * search bar that only displays. The bar is disabled with a fixed query and empty callbacks, so it
 * takes no input and just shows a logo and text.
 */
package com.galraro.app.market.catalog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.galraro.app.market.R
import kotlinx.serialization.Serializable

/**
 * The catalog tab's destinations: the graph that the bottom navigation selects and its first
 * screen.
 */
class CatalogComposer {

    /**
     * A data object gives a readable toString and type-based equality, and kotlinx.serialization
     * can encode it with no fields.
     */
    @Serializable
    data object CatalogGraph

    @Serializable
    data object Catalog
}

/**
 * Because enabled is false, the field takes no focus or typing, so the empty callbacks are never
 * needed.
 */
@Composable
fun CatalogSearchBar() {
    // The query is non-empty, so the placeholder does not appear. The disabled text color is
    // replaced so the fixed text keeps a normal tone instead of the faded disabled one, and
    // Color.Unspecified keeps the logo's own colors.
    SearchBarDefaults.InputField(
        query = "Search",
        onQueryChange = {},
        onSearch = {},
        expanded = false,
        onExpandedChange = {},
        enabled = false,
        placeholder = { Text(text = "Search") },
        leadingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_galraro_green),
                contentDescription = "Galraro logo",
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(
                        horizontal = 12.dp,
                    ),
                tint = Color.Unspecified,
            )
        },
        trailingIcon = {},
        colors = TextFieldDefaults.colors(
            disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
    )
}
