/*
 * Passes the listing, modifier and str to ListingLayout with its flag argument set to true; str
 * stays null when not given.
 */
package com.galraro.app.market.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galraro.sdk.model.Listing

/**
 * A sold listing: the listing layout with its product name, captioned with [str] when given.
 */
@Composable
fun SaleLayout(listing: Listing, str: String? = null, modifier: Modifier) {
    ListingLayout(listing, modifier, true, str)
}
