/*
 * Holds small Compose UI pieces (empty row content, loading spinners, icon-and-text button labels,
 * history grid headers, subscription and shipment labels, tooltips and a scroll column) and
 * exposes them through one untyped Function3 chosen by an integer id. A caller passes the receiver
 * scope, the Composer and the change flags as Any?, and invoke forwards them to the selected piece
 * through invokeComposable, which casts them to the expected types. A Composer or flags value of
 * the wrong type fails at that cast. The pieces are immutable top-level values, so instances share
 * no mutable state.
 */
package com.galraro.app.market.sale

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachMoney
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.SsidChart
import androidx.compose.material.icons.outlined.SwapVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galraro.app.market.R

/**
 * Runs a composable lambda through its compiled form, which takes the receiver,
 * the composer and the change flags.
 */
@Suppress("UNCHECKED_CAST")
internal fun <S> invokeComposable(content: @Composable S.() -> Unit, scope: Any?, composer: Any?, changed: Any?): Any {
    (content as (S, Composer, Int) -> Unit)(scope as S, composer as Composer, changed as Int)
    // Returns Unit explicitly so that callers typed against Function3 with an Any result always
    // get a non-null value.
    return Unit
}

/**
 * Draws nothing; several ids in invoke map here.
 */
private val emptyRowContent: @Composable RowScope.() -> Unit = {}

/**
 * The spinner is centered by BoxScope.align inside a full-width box padded 16dp on every side.
 */
private val boxedLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().padding(16.dp)) {
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

/**
 * fillMaxWidth followed by wrapContentWidth lets the spinner keep its own size while being
 * centered across the full width, with no box or padding around it.
 */
private val centeredLoadingItem: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator(Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally))
}

/**
 * Emits into the caller's layout, so called from a RowScope lambda the icon and text sit side by
 * side.
 */
@Composable
private fun IconLabel(icon: ImageVector, label: String) {
    // The null content description leaves the following Text as the only label read by
    // accessibility services, and the 4dp end padding is the gap before that text.
    Icon(icon, null, Modifier.padding(end = 4.dp))
    Text(label)
}

private val shareLabel: @Composable RowScope.() -> Unit = {
    IconLabel(Icons.Outlined.Share, "Share")
}

private val pricesLabel: @Composable RowScope.() -> Unit = {
    IconLabel(Icons.Outlined.SsidChart, "Prices")
}

private val tradeInLabel: @Composable RowScope.() -> Unit = {
    IconLabel(Icons.Outlined.SwapVert, "Trade-in")
}

private val sellLabel: @Composable RowScope.() -> Unit = {
    IconLabel(Icons.Outlined.AttachMoney, "Sell")
}

private val screenItem: @Composable LazyItemScope.() -> Unit = {
    Text("The screen")
}

// Divider followed by a right-aligned column caption of the device history grid.
@Composable
private fun HistoryHeader(label: String) {
    // The Column stacks the divider above the caption, and its ColumnScope supplies the align
    // modifier used on the text.
    Column {
        HorizontalDivider()
        // Right alignment comes from wrapContentWidth(End), align(End) and TextAlign.End together,
        // with 16dp padding both horizontally and vertically.
        Text(
            text = label,
            modifier = Modifier.wrapContentWidth(Alignment.End).padding(16.dp, 16.dp).align(Alignment.End),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End
        )
    }
}

/**
 * The three history headers differ only in the string resource they pass to HistoryHeader.
 */
private val historyAverageHeader: @Composable LazyGridItemScope.() -> Unit = {
    HistoryHeader(stringResource(R.string.device_history_average))
}

private val historyLastSoldHeader: @Composable LazyGridItemScope.() -> Unit = {
    HistoryHeader(stringResource(R.string.device_history_last_sold))
}

private val historyLowHeader: @Composable LazyGridItemScope.() -> Unit = {
    HistoryHeader(stringResource(R.string.device_history_low))
}

private val unsubscribeAllLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.unsubscribe_all))
}

private val subscribeLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.subscribe))
}

private val firstTooltip: @Composable TooltipScope.() -> Unit = {
    PlainTooltip(content = `lambda$954310664`)
}

private val secondTooltip: @Composable TooltipScope.() -> Unit = {
    PlainTooltip(content = `lambda$142902186`)
}

private val thirdTooltip: @Composable TooltipScope.() -> Unit = {
    PlainTooltip(content = `_lambda$_1397230849`)
}

private val itemsMissingLabel: @Composable RowScope.() -> Unit = {
    Text("Items still missing")
}

private val itemsReceivedLabel: @Composable RowScope.() -> Unit = {
    Text("All items received")
}

private val addShipmentLabel: @Composable RowScope.() -> Unit = {
    Text("Add shipment")
}

/**
 * rememberScrollState keeps the scroll position across recompositions of this content.
 */
private val scrollableColumnContent: @Composable ColumnScope.() -> Unit = {
    Column(Modifier.verticalScroll(rememberScrollState())) {}
}

/**
 * Uses the theme's labelSmall style rather than the default text style.
 */
private val moreLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.more), style = MaterialTheme.typography.labelSmall)
}

/**
 * classId is fixed at construction, so each instance always renders the same piece.
 */
class SaleComposerSyntheticLambda0(
    private val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Several ids share a piece: 0, 1, 8, 10, 22, 25 and 28 all draw nothing, 2 and 23 give the
     * boxed spinner, and 3 and 24 give the centered one. Any id not listed, such as 29 or -1,
     * falls to else and shows the scroll column, the same as id 26.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (classId) {
        0 -> invokeComposable(emptyRowContent, p1, p2, p3)
        1 -> invokeComposable(emptyRowContent, p1, p2, p3)
        2 -> invokeComposable(boxedLoadingItem, p1, p2, p3)
        3 -> invokeComposable(centeredLoadingItem, p1, p2, p3)
        4 -> invokeComposable(shareLabel, p1, p2, p3)
        5 -> invokeComposable(pricesLabel, p1, p2, p3)
        6 -> invokeComposable(tradeInLabel, p1, p2, p3)
        7 -> invokeComposable(sellLabel, p1, p2, p3)
        8 -> invokeComposable(emptyRowContent, p1, p2, p3)
        9 -> invokeComposable(screenItem, p1, p2, p3)
        10 -> invokeComposable(emptyRowContent, p1, p2, p3)
        11 -> invokeComposable(historyAverageHeader, p1, p2, p3)
        12 -> invokeComposable(historyLastSoldHeader, p1, p2, p3)
        13 -> invokeComposable(historyLowHeader, p1, p2, p3)
        14 -> invokeComposable(unsubscribeAllLabel, p1, p2, p3)
        15 -> invokeComposable(subscribeLabel, p1, p2, p3)
        16 -> invokeComposable(firstTooltip, p1, p2, p3)
        17 -> invokeComposable(secondTooltip, p1, p2, p3)
        18 -> invokeComposable(thirdTooltip, p1, p2, p3)
        19 -> invokeComposable(itemsMissingLabel, p1, p2, p3)
        20 -> invokeComposable(itemsReceivedLabel, p1, p2, p3)
        21 -> invokeComposable(addShipmentLabel, p1, p2, p3)
        22 -> invokeComposable(emptyRowContent, p1, p2, p3)
        23 -> invokeComposable(boxedLoadingItem, p1, p2, p3)
        24 -> invokeComposable(centeredLoadingItem, p1, p2, p3)
        25 -> invokeComposable(emptyRowContent, p1, p2, p3)
        26 -> invokeComposable(scrollableColumnContent, p1, p2, p3)
        27 -> invokeComposable(moreLabel, p1, p2, p3)
        28 -> invokeComposable(emptyRowContent, p1, p2, p3)
        else -> invokeComposable(scrollableColumnContent, p1, p2, p3)
    }
}
