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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil3.compose.AsyncImage
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.app.market.R
import com.galraro.app.market.compose.getUrl
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.logic.exactDisplay
import com.galraro.sdk.model.Browse
import com.galraro.sdk.model.BuyForm
import com.galraro.sdk.model.SalesTax
import kotlin.jvm.internal.Lambda

class ListingCheckoutReviewContentLambda(
    val contentTracker: MutableState<Unit>,
    val form: Any,
    val onNavigateToSalesTaxHelp: () -> Unit,
    val tax: Any,
    val classId: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The low two bits of changed equal 2 when no parameter changed; only then may a skipping
        // composer jump past this group.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Writing the tracker invalidates the measure pass that reads it, so the layout is
        // measured again after this content recomposes.
        contentTracker.value = Unit
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = if (classId == 0) {
            { ListingCheckoutSummary(form as BuyForm, tax as State<SalesTax?>, onNavigateToSalesTaxHelp) }
        } else {
            { BrandHeader(form as ConstraintLayoutScope, tax as Browse, onNavigateToSalesTaxHelp) }
        }
        // A composable lambda compiles to (Composer, Int) -> Unit, so it runs in this composer directly.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun ListingCheckoutSummary(
    form: BuyForm,
    tax: State<SalesTax?>,
    onNavigateToSalesTaxHelp: () -> Unit,
) {
    val labelWeight = FontWeight.W300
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
    // A null tax shows a placeholder here, and the total below adds zero for it.
    val taxText = if (tax.value == null) {
        "Not calculated"
    } else {
        tax.value!!.listing.tax.exactDisplay()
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
    // With no tax yet, the total is totalPrice alone; a loaded tax is added on top.
    val listingTax = tax.value?.listing?.tax ?: BigDecimal.ZERO
    Text(
        text = totalPrice.plus(listingTax).exactDisplay(),
        modifier = Modifier.layoutId("priceTotal"),
        fontWeight = totalWeight,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
private fun BrandHeader(
    scope: ConstraintLayoutScope,
    browse: Browse,
    onHelpersChanged: () -> Unit,
) {
    // The hash is read before reset so a change in helpers during this composition can be detected
    // afterward.
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        val (imageRef, nameRef) = createRefs()
        AsyncImage(
            model = getUrl(browse.image!!),
            contentDescription = "${browse.name} brand image",
            modifier = Modifier
                .padding(start = 12.dp, top = 8.dp, end = 12.dp)
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(nameRef.top)
                    centerHorizontallyTo(parent)
                },
        )
        Text(
            text = browse.name ?: "",
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .constrainAs(nameRef) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
            color = LocalGalraroColors.current.textGreenDark,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    // The callback runs as a side effect after a successful composition, and only when the
    // helpers' hash changed, which keeps it from firing on every recomposition.
    if (scope.helpersHashCode != previousHelpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}
