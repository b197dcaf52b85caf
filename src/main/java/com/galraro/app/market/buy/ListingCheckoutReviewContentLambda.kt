/*
 * Emits the checkout's price rows as separate children, each tagged with a layoutId, and leaves
 * all positioning to the enclosing constraint layout. Seller share and fee come straight from the
 * BuyForm. The tax row and the total both depend on whether a SalesTax was passed, and the total
 * adds that tax onto the form's totalPrice.
 */
package com.galraro.app.market.buy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.app.market.R
import com.galraro.sdk.logic.exactDisplay
import com.galraro.sdk.model.BuyForm
import com.galraro.sdk.model.SalesTax

/**
 * The checkout's price rows, placed by buyFormConstraints: the seller's share, the marketplace fee,
 * the sales tax (with its help) and the total.
 */
@Composable
fun listingCheckoutForm(
    form: BuyForm,
    onNavigateToSalesTaxHelp: () -> Unit,
    taxes: SalesTax?,
) {
    // Every label and amount except the total pair uses this light weight and the small body
    // style.
    val labelWeight = FontWeight.W300
    // The layoutId string is the only link from a child to its constraints, so a renamed id must
    // also be renamed in the constraint set.
    Text(
        text = stringResource(R.string.payment_to_seller),
        modifier = Modifier.layoutId("labelSeller"),
        fontWeight = labelWeight,
        style = MaterialTheme.typography.bodySmall,
    )
    Text(
        text = form.sellerRevenue.exactDisplay(),
        modifier = Modifier.layoutId("priceSeller"),
        fontWeight = labelWeight,
        style = MaterialTheme.typography.bodySmall,
    )
    Text(
        text = stringResource(R.string.galraro_fee),
        modifier = Modifier.layoutId("labelGalraro"),
        fontWeight = labelWeight,
        style = MaterialTheme.typography.bodySmall,
    )
    Text(
        text = form.fee.exactDisplay(),
        modifier = Modifier.layoutId("priceGalraro"),
        fontWeight = labelWeight,
        style = MaterialTheme.typography.bodySmall,
    )
    // The info icon is the one clickable element here, and a tap only forwards to
    // onNavigateToSalesTaxHelp.
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = "Additional information",
        modifier = Modifier.layoutId("helpTax").clickable { onNavigateToSalesTaxHelp() },
    )
    Text(
        text = stringResource(R.string.sales_tax),
        modifier = Modifier.layoutId("labelTax"),
        fontWeight = labelWeight,
        style = MaterialTheme.typography.bodySmall,
    )
    // A null SalesTax means the tax is not known yet, so the row shows a fixed phrase instead of a
    // zero amount.
    val taxText = if (taxes == null) {
        "Not calculated"
    } else {
        taxes.listing.tax.exactDisplay()
    }
    Text(
        text = taxText,
        modifier = Modifier.layoutId("priceTax"),
        fontWeight = labelWeight,
        style = MaterialTheme.typography.bodySmall,
    )
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(0.5f).padding(start = 16.dp).layoutId("divider"),
    )
    val totalWeight = FontWeight.W600
    Text(
        text = stringResource(R.string.total),
        modifier = Modifier.layoutId("labelTotal"),
        fontWeight = totalWeight,
        style = MaterialTheme.typography.bodyLarge,
    )
    val totalPrice = form.totalPrice
    // Unknown tax counts as zero in the total. With taxes null and totalPrice 25.00, the total
    // shows 25.00 while the tax row reads Not calculated.
    val listingTax = taxes?.listing?.tax ?: BigDecimal.ZERO
    Text(
        text = totalPrice.plus(listingTax).exactDisplay(),
        modifier = Modifier.layoutId("priceTotal"),
        fontWeight = totalWeight,
        style = MaterialTheme.typography.bodyLarge,
    )
}
