/*
 * Builds the header at the top of a product bottom sheet from a Product, its ProductViewModel and
 * the shared SharedAppState. A top row holds the product image, then a row of Listings, Share and
 * Price History buttons, then a row with the lowest price, an optional Trade In button and Sell.
 * After each layout pass the top row's height is reported to the caller in dp, and
 * ProductScrolledHeader is placed below it. Each button's click lambda is remembered, keyed on
 * what it captures, so recompositions reuse it until one of those values changes.
 */
package com.galraro.app.market.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import android.content.Context
import coil3.compose.AsyncImage
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.galraro.app.market.compose.getUrlOrNull
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.detail.ProductDetailComposer
import com.galraro.app.market.util.ShareHelper
import com.galraro.sdk.model.Product

/** Product header shown in the sheet: image, action rows and the scrolled header. */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.ProductSheetHeader(
    onHeaderHeightChange: (Dp) -> Unit,
    density: Density,
    sheetState: SheetState,
    listingCount: Int?,
    product: Product,
    viewModel: ProductViewModel,
    savedValues: Map<String, Any>,
    appState: SharedAppState,
) {
    // The outer Column stacks the measured row above ProductScrolledHeader, so the height passed
    // to onHeaderHeightChange covers the image and button rows but not the scrolled header.
    Column {
        // The measuring lambda is remembered on the callback and density, so the same instance is
        // kept until either changes. Each layout pass converts the row's pixel height to dp by
        // dividing by density, for example 168 px at density 2.0 gives 84.dp.
        Row(
            modifier = Modifier.onGloballyPositioned(
                remember(onHeaderHeightChange, density) {
                    { coordinates: LayoutCoordinates ->
                        onHeaderHeightChange(with(density) { coordinates.size.height.toDp() })
                    }
                }
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.padding(8.dp), contentAlignment = Alignment.Center) {
                val image = product.image
                // When the product has no image, the model passed to AsyncImage is null.
                val url = if (image == null) null else image.getUrlOrNull()
                AsyncImage(
                    model = url,
                    contentDescription = "The press image of " + product.name,
                    modifier = Modifier.width(48.dp),
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, end = 8.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // FlowRow wraps the three buttons onto further lines when the width is too small,
                // and SpaceAround spreads them across each line.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                ) {
                    TextButton(
                        onClick = remember(appState, viewModel) { { viewModel.showListings(appState) } },
                    ) {
                        // This label always reads product.listingCount, because the listingCount
                        // parameter reaches only the scrolled header below.
                        Text("${product.listingCount} Listings")
                    }
                    // The context is read during composition and used as a remember key, so the
                    // share lambda is rebuilt if the context changes.
                    val context = LocalContext.current
                    TextButton(
                        onClick = remember(context, product, appState) {
                            { appState.shareProduct(context, product) }
                        },
                    ) {
                        Text("Share")
                    }
                    TextButton(
                        onClick = remember(appState, viewModel) { { viewModel.showPriceHistory(appState) } },
                    ) {
                        Text("Price History")
                    }
                }
                HorizontalDivider()
                // This second row holds the lowest price, the Trade In button when there are
                // trade-in offers, and the Sell button.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                ) {
                    val lowPriceText = buildAnnotatedString {
                        append("Starting at ")
                        // Rounding to zero places with CEILING turns a lowPrice of 19.01 into 20
                        // but leaves 19.00 at 19. toPlainString then writes the digits without
                        // exponent notation, and the bold, larger span covers only the dollar
                        // figure.
                        withStyle(
                            SpanStyle(
                                fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            // Whole dollars, rounded up
                            append(
                                "\$" + product.lowPrice
                                    .roundToDigitPositionAfterDecimalPoint(0, RoundingMode.CEILING)
                                    .toPlainString()
                            )
                        }
                    }
                    // Aligning the price text vertically centres it within its line, next to the
                    // taller buttons.
                    Text(
                        text = lowPriceText,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    val tradeIn = product.tradeIn
                    if (tradeIn != null) {
                        // Trade In appears only when tradeIn is present and active and has at
                        // least one offer. An active trade-in with offerCount 0 shows nothing.
                        if (tradeIn.active && tradeIn.offerCount > 0) {
                            TextButton(
                                onClick = remember(appState, viewModel) { { viewModel.showTradeInOffers(appState) } },
                                colors = ButtonDefaults.outlinedButtonColors(
                                    contentColor = MaterialTheme.colorScheme.tertiary
                                ),
                            ) {
                                Text("Trade In")
                            }
                        }
                    }
                    // The product is a remember key here because the lambda passes it to sell. If
                    // a different product is shown, the lambda is rebuilt rather than keeping the
                    // old one.
                    TextButton(
                        onClick = remember(appState, viewModel, product) {
                            { viewModel.sell(appState, product) }
                        },
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colorScheme.secondary
                        ),
                    ) {
                        Text("Sell")
                    }
                }
            }
        }
        // When listingCount is null, the scrolled header gets the product's own count. For
        // example, a null value with product.listingCount 12 passes 12.
        ProductScrolledHeader(sheetState, listingCount ?: product.listingCount, viewModel, savedValues)
    }
}

/** Shares the product's page with its name as the subject. */
private fun SharedAppState.shareProduct(context: Context, product: Product) {
    // The product's url and name go to ShareHelper together with the given context.
    ShareHelper.share(context, product.url, product.name)
}

/**
 * Shows the product's listings: they follow the header on this screen, so this opens the
 * product's details page, where the listings' product is described.
 */
fun ProductViewModel.showListings(appState: SharedAppState) {
    // Navigates with the app state's navController to the Detail route built from this view
    // model's productSlug.
    appState.navController.navigate(ProductDetailComposer.Detail(productSlug))
}
