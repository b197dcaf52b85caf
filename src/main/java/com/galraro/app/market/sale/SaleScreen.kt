/*
 * Renders one sale screen in Compose. SaleScreen collects the purchase and loading states from
 * SaleViewModel and, once a purchase exists, lays out SaleContent above a floating bottom action
 * bar. The content stacks the status, the other party, items, price, shipments, address, payments
 * and photos, and each section reads the Purchase and its currentSeller and currentBuyer flags to
 * decide what to show. The action bar uses role, status, dates and the server's nextStep to decide
 * whether to offer the mark-shipped and complete-sale dialogs. Those dialogs edit drafts held in
 * the model before calling postShipping or rateSeller. Comments open in a bottom sheet driven by
 * the model's showComments flag.
 */
package com.galraro.app.market.sale

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.TextButton
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.listing.ListingComposer
import com.galraro.app.market.listing.comment.SaleCommentsScreen
import com.galraro.app.market.sdk.util.DeviceUtils
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.app.market.R
import com.galraro.app.market.compose.getUrlOrNull
import com.galraro.app.market.listing.AttributeRow
import com.galraro.app.market.listing.photo.PhotoThumbnailCarousel
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sdk.data.network.ShippingDefs
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.ui.theme.YellowLight
import com.galraro.app.market.user.UserSummary
import com.galraro.app.market.user.address.AddressLayout
import com.galraro.sdk.logic.exactDisplay
import com.galraro.sdk.model.Address
import com.galraro.sdk.model.Payment
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.model.SaleItem
import com.galraro.sdk.model.Shipment
import io.ktor.util.toLowerCasePreservingASCIIRules
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Instant
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.datetime.offsetAt
import kotlinx.datetime.plus

/**
 * Collects the comment and rating flows so the dialog content reads plain State objects. The chips
 * and text field write back into the model, and the new values return through these collected
 * states.
 */
@Composable
fun CompleteSaleDialog(onDismiss: () -> Unit, model: SaleViewModel, onSubmit: (String) -> Unit) {
    val saleActionComment = model.saleActionComment.collectAsState()
    val completeSaleRating = model.completeSaleRating.collectAsState()
    Dialog(onDismissRequest = onDismiss) {
        CompleteSaleDialogContent(model, completeSaleRating, saleActionComment, onSubmit, onDismiss)
    }
}

/**
 * This is the base label and value row; the String overload further down wraps its value in a Text
 * and delegates here. The default modifier supplies the vertical padding, so passing any modifier
 * replaces that padding entirely.
 */
@Composable
fun LabelDetailRow(label: String, modifier: Modifier = Modifier.padding(vertical = 8.dp), content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed label width lines up the values of consecutive rows in one column.
        Text(label, modifier = Modifier.width(124.dp))
        content()
    }
}

/**
 * Collects the three drafts the shipping form edits. Typed values live in the model rather than
 * the dialog, so they stay after the dialog closes for as long as the model holds them.
 */
@Composable
fun MarkShippedDialog(onDismiss: () -> Unit, model: SaleViewModel) {
    val saleActionComment = model.saleActionComment.collectAsState()
    val shippingTracking = model.shippingTracking.collectAsState()
    val shippingCarrier = model.shippingCarrier.collectAsState()
    // This saved flag is handed to the dialog content, so its value survives configuration
    // changes.
    val tracking = rememberSaveable { mutableStateOf(false) }
    // The carrier choices come from the shared shipping definitions, not from the purchase.
    @Suppress("UNCHECKED_CAST")
    val carriers = ShippingDefs.CARRIER_LIST as List<Pair<String, String>>
    Dialog(onDismissRequest = onDismiss) {
        MarkShippedDialogContent(tracking, model, carriers, shippingCarrier, shippingTracking, saleActionComment, onDismiss)
    }
}

/**
 * Maps purchase.status to one full-width banner with its text, container color and an optional tap
 * action. The status strings are matched exactly and case-sensitively, so any other spelling falls
 * to the else branch.
 */
@Composable
fun OrderStatus(purchase: Purchase, controller: NavHostController) {
    val context = LocalContext.current
    val status = purchase.status
    when (status) {
        "Void" -> OrderStatusBox("Order void", IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.errorContainer), null)
        "Completed" -> OrderStatusBox("Order completed", IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.primaryContainer, contentColor = MaterialTheme.colorScheme.onPrimaryContainer), null)
        "Active" -> if (!purchase.shipments.isNullOrEmpty()) {
            // Only the first shipment drives the status text and the tracking link, even when
            // there are several.
            val shipment = purchase.shipments!![0]
            // The banner text names the first shipment's carrier and tracking. The tap opens the
            // tracking URL in whatever app handles a VIEW intent for it.
            OrderStatusBox("Shipped - ${shipment.carrier} ${purchase.shipments!![0].tracking}", IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.secondaryContainer), {
                // Tapping does nothing when the first shipment has no tracking URL.
                purchase.shipments?.firstOrNull()?.trackingUrl?.let { url ->
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            })
        } else {
            // The seller's ship-by banner is tappable and pops the back stack, which leaves this
            // screen. The buyer's banner has no tap action.
            if (purchase.currentSeller) {
                // With an active order and no shipments, this expects dateShipBy to be set. The
                // non-null assertion throws otherwise.
                val shipBy = purchase.dateShipBy!!.format(DateTimeComponents.Format { monthName(MonthNames.ENGLISH_FULL); char(' '); day() })
                OrderStatusBox("Ship to buyer by $shipBy", IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer), { controller.popBackStack(); })
            } else {
                val shipBy = purchase.dateShipBy!!.format(DateTimeComponents.Format { monthName(MonthNames.ENGLISH_FULL); char(' '); day() })
                OrderStatusBox("Order placed - ships by $shipBy", IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh), null)
            }
        }
        "Failed" -> OrderStatusBox("Order failed", IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.errorContainer), null)
        // An unknown status and a missing status both fall back to the plain "Order placed" box.
        null -> OrderStatusBox("Order placed", IconButtonDefaults.iconButtonColors(containerColor = LocalGalraroColors.current.backgroundGreen), null)
        else -> OrderStatusBox("Order placed", IconButtonDefaults.iconButtonColors(containerColor = LocalGalraroColors.current.backgroundGreen), null)
    }
}

/**
 * Draws a status banner at least 48dp tall. When onClick is null, clickable is disabled, so the
 * banner gives no touch feedback. Because clickable comes before padding, the touch area covers
 * the whole box.
 */
@Composable
fun OrderStatusBox(text: String, colors: IconButtonColors, onClick: (() -> Unit)?) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.heightIn(min = 48.dp).fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke() }.background(color = colors.containerColor).padding(horizontal = 16.dp)
    ) {
        // The text takes the content color from the same IconButtonColors that supplies the
        // background.
        Text(text, modifier = Modifier.fillMaxWidth(), color = colors.contentColor)
    }
}

/**
 * Wraps a caller-supplied button with an image picker. The button lambda receives the uploading
 * flag and a callback that opens the picker.
 */
@Composable
fun PhotoUploadButton(model: SaleViewModel, button: @Composable (Boolean, () -> Unit) -> Unit) {
    val fromHub = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The picked file's name and bytes are kept by the model, then the upload runs with fromHub
    // set, and the caller uses it to disable the button.
    val imageUpload = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        scope.launch {
            fromHub.value = true
            // The bytes are read on the IO dispatcher, and the name falls back to "images" when
            // the uri has no last path segment. If the bytes come back null, no photo is added,
            // but uploadPhotos still runs.
            withContext(Dispatchers.IO) { DeviceUtils.getImageBytes(context, uri) }?.let { bytes ->
                model.addPhoto(uri.lastPathSegment ?: "images", bytes)
            }
            model.uploadPhotos()
            // The flag is cleared only after uploadPhotos returns, so the button stays
            // disabled for the whole upload.
            fromHub.value = false
        }
    }
    val state = rememberTooltipState()
    TooltipBox(positionProvider = TooltipDefaults.rememberTooltipPositionProvider(), tooltip = { PlainTooltip { Text("Add photo") } }, state = state) {
        // The picker is limited to image MIME types.
        button(fromHub.value) { imageUpload.launch("image/*") }
    }
}

/**
 * Lists the price rows as label and value pairs. The ask-price row, tax and total are always
 * present. The other rows depend on role and on nonzero amounts.
 */
@Composable
fun PriceDetails(purchase: Purchase) {
    // The buyer sees the ask price plus the buyer fee. Everyone else sees the ask price alone. For
    // example, an ask of 100 with a fee of 5 shows 105 to the buyer.
    LabelDetailRow("Price", (purchase.askPrice + (if (purchase.currentBuyer) purchase.feeBuyer else BigDecimal.ZERO)).exactDisplay());
    // The buyer sees shipping and the seller sees the buyer fee; a user who is neither sees
    // neither row. A shipping price equal to zero reads "Free".
    if (purchase.currentBuyer) {
        LabelDetailRow("Shipping", if (purchase.priceShipping == BigDecimal.ZERO) "Free" else purchase.priceShipping.exactDisplay());
    } else if (purchase.currentSeller) {
        LabelDetailRow("Buyer fee", purchase.feeBuyer.exactDisplay());
    }
    // Add-ons appear only when nonzero. Tax and total always appear.
    if (purchase.priceAddon != BigDecimal.ZERO) {
        LabelDetailRow("Add-ons", purchase.priceAddon.exactDisplay());
    }
    LabelDetailRow("Tax", purchase.tax.exactDisplay());
    LabelDetailRow("Total", purchase.priceTotal.exactDisplay());
}

/**
 * Emits both action buttons in this order. Each one decides on its own whether to render, so the
 * toolbar may hold none, one or both.
 */
@Composable
fun SaleActionButton(purchase: Purchase, state: SharedAppState, model: SaleViewModel) {
    SaleActionShippingButton(purchase, state, model);
    SaleActionCompleteButton(purchase, state, model);
}

/**
 * Offers the buyer the complete-sale dialog once delivery can be presumed or the server asks for
 * completion. The seller never sees this button.
 */
@Composable
fun SaleActionCompleteButton(purchase: Purchase, state: SharedAppState, model: SaleViewModel) {
    val showCompleteSale = rememberSaveable { mutableStateOf(false) }
    // The dialog flag is remembered before this early return, so it survives recompositions where
    // the button is hidden.
    if (purchase.currentSeller) return;
    // now is read only when this composable recomposes, so crossing a deadline shows the button
    // only at the next recomposition.
    val now = Clock.System.now()
    // Every undelivered shipment must be at least a week old; without shipments, the ship-by date must have passed.
    val canMarkReceived: Boolean = if (!purchase.shipments.isNullOrEmpty()) run {
        // For example, an undelivered shipment dated ten days ago passes, while one dated three
        // days ago blocks for four more days. One blocking shipment is enough to fail the whole
        // check.
        purchase.shipments!!.all { shipment ->
            if (shipment.status == "delivered") {
                return@all true
            }
            val shipmentDate = shipment.date?.let { Instant.fromEpochMilliseconds(it.time) } ?: return@all true
            // Delivery is assumed one week (168 hours) after the shipment date. A shipment marked
            // "delivered" or with no date never blocks completion.
            val deliveryDate = shipmentDate.plus(168, DateTimeUnit.HOUR)
            now >= deliveryDate
        }
    } else run {
        // Without shipments and without a ship-by date, the buyer can never complete the sale from
        // here.
        val shipBy = purchase.dateShipBy ?: return@run false
        // The comparison is strict, so a time exactly at the ship-by instant does not pass, unlike
        // the >= used for shipments.
        now > shipBy
    }
    // The server names completing as this buyer's next step once the sale has shipped.
    if (!canMarkReceived && purchase.nextStep?.step != "complete") return;
    val scope = rememberCoroutineScope()
    // Submitting shows a short snackbar through the shared app view model with the message the
    // dialog hands back.
    if (showCompleteSale.value) CompleteSaleDialog(onDismiss = { showCompleteSale.value = false }, model = model, onSubmit = { message ->
        scope.launch { state.viewModel.showSnackbar(message, SnackbarDuration.Short) }
    });
    TooltipBox(positionProvider = TooltipDefaults.rememberTooltipPositionProvider(), tooltip = { PlainTooltip { Text("Complete sale") } }, state = rememberTooltipState()) {
        OutlinedButton(onClick = { showCompleteSale.value = true }, content = { Text("Complete sale") })
    };
}

/**
 * Offers the mark-shipped dialog to the seller, or to the buyer after enough time has passed. The
 * order must be Active unless the server names shipping as the seller's next step.
 */
@Composable
fun SaleActionShippingButton(purchase: Purchase, state: SharedAppState, model: SaleViewModel) {
    // This is remembered before the early return below, so the open state is kept even while the
    // status rules hide the button.
    val showMarkShipped = rememberSaveable { mutableStateOf(false) }
    val now = Clock.System.now()
    // These are cutoff instants two and five days before now. A later date compares as greater, so
    // the checks below pass only for older events.
    val twoDaysAgo = now - 2.days
    // A missing shipment date or dateSold falls back to DISTANT_PAST, which is earlier than any
    // cutoff, so a missing date counts as old enough. For example, a buyer on an Active order sold
    // six days ago qualifies with no shipments, but one sold four days ago does not.
    val fiveDaysAgo = now - 5.days
    // Sellers can always mark an active order shipped; buyers only once the first shipment is older
    // than two days or the sale is older than five days.
    val canMarkShipped = (purchase.currentSeller ||
        (purchase.currentBuyer &&
            ((!purchase.shipments.isNullOrEmpty() &&
                twoDaysAgo > (purchase.shipments?.firstOrNull()?.date?.let { Instant.fromEpochMilliseconds(it.time) } ?: Instant.DISTANT_PAST)) ||
                fiveDaysAgo > (purchase.dateSold ?: Instant.DISTANT_PAST)))) &&
        purchase.status == "Active"
    // The server names shipping as the seller's next step once the sale is paid.
    if (!canMarkShipped && !(purchase.currentSeller && purchase.nextStep?.step == "ship")) return;
    // The dialog is composed before the button whenever the saved flag is set, and dismissing it
    // clears the flag.
    if (showMarkShipped.value) MarkShippedDialog(onDismiss = { showMarkShipped.value = false }, model);
    TooltipBox(positionProvider = TooltipDefaults.rememberTooltipPositionProvider(), tooltip = { PlainTooltip { Text("Mark shipped") } }, state = rememberTooltipState()) {
        Button(onClick = { showMarkShipped.value = true }, content = { Text("Mark shipped") })
    };
}

/**
 * Floating rounded toolbar holding the action buttons and a comments icon. The caller's modifier
 * applies only to the Surface, after its bottom-center alignment. onClick belongs to the comments
 * icon, and SaleScreen wires it to toggleComments.
 */
@Composable
fun SaleBottomActionBar(state: SharedAppState, model: SaleViewModel, purchase: Purchase, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The toolbar is pinned to the bottom center of a full-width box with vertical margin.
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.TopStart) {
        Surface(
            modifier = Modifier.align(Alignment.BottomCenter).then(modifier),
            shape = RoundedCornerShape(28.dp),
            color = YellowLight,
            shadowElevation = 6.dp
        ) { Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // These buttons show or hide themselves by purchase status and role, so the toolbar
            // may hold only the comments icon.
            SaleActionButton(purchase, state, model);
            IconButton(onClick = onClick) {
                Icon(Icons.AutoMirrored.Filled.Comment, contentDescription = "Comments")
            }
        } };
    };
}

/**
 * The caller's modifier is appended after the fixed top padding, so it adds to that padding rather
 * than replacing it.
 */
@Composable
fun SaleLabelTitle(value: String, modifier: Modifier = Modifier) {
    Text(value, modifier = Modifier.padding(top = 16.dp).then(modifier), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall);
}

/**
 * Renders one line item as a row: image or placeholder, then listing code, description and price.
 * The serial number and variant attributes follow below the row, and only when the item has a
 * listing.
 */
@Composable
fun SaleListing(item: SaleItem, excludeFee: Boolean, modifier: Modifier) {
    Row(modifier = Modifier.padding(vertical = 8.dp).then(modifier), verticalAlignment = Alignment.CenterVertically) {
        // The listing's featured image is preferred over the product image. Either one's urlOrNull
        // may still yield null.
        if (item.listing?.featuredImage != null || item.listing?.product?.image != null) {
            val url = item.listing?.featuredImage?.getUrlOrNull() ?: item.listing?.product?.image?.getUrlOrNull();
            AsyncImage(model = url, contentDescription = "The ordered item", modifier = Modifier.clip(MaterialTheme.shapes.large));
        } else {
            // When there is no image at all, an empty square of the same footprint keeps the text
            // column aligned.
            Spacer(modifier = Modifier.size(96.dp));
        };
        Column(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            item.listing?.let { listing -> Text(listing.code, modifier = Modifier.align(Alignment.End), style = MaterialTheme.typography.labelMedium) };
            // The description falls back to the listing's product name, then to a fixed
            // placeholder.
            Text(item.description ?: item.listing?.productName ?: "No description", style = MaterialTheme.typography.titleLarge);
            // The item fee is added unless excludeFee is set. A null fee counts as zero. For
            // example, a price of 50 with a fee of 3 shows 53.
            Text((item.price + (if (excludeFee) BigDecimal.ZERO else (item.fee ?: BigDecimal.ZERO))).exactDisplay(), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium);
        };
    };
    // The serial number is selectable so it can be copied.
    item.listing?.serialNumber?.let { serialNumber ->
        SelectionContainer { Text(serialNumber); };
    };
    item.listing?.variantAttributes?.let { AttributeRow(it, Modifier.padding(8.dp)); };
}

/**
 * Renders each item through SaleListing, passing excludeFee straight through. SaleContent passes
 * currentSeller here, so the seller sees item prices without the fee.
 */
@Composable
fun SaleListings(list: List<SaleItem>?, excludeFee: Boolean, onClick: (SaleItem) -> Unit) {
    // A null list renders nothing. An empty list does too.
    if (list == null) return;
    list.forEach { item ->
        val isLinked = item.listing != null;
        // Only items linked to a listing respond to taps.
        SaleListing(item, excludeFee, modifier = Modifier.clickable(enabled = isLinked) { onClick(item); });
    };
}

@Composable
fun SaleOtherUser(purchase: Purchase, controller: NavHostController) {
    // Routes from the user summaries would go through the nav controller, but null is passed, so
    // no click is wired here.
    val onUserClick: (String) -> Unit = { route -> controller.navigate(route) }
    HorizontalDivider();
    // The seller is shown the buyer and everyone else is shown the seller. When that party is
    // null, only the title appears.
    if (purchase.currentSeller) {
        SaleLabelTitle(stringResource(R.string.buyer));
        purchase.buyer?.let { it.UserSummary(Modifier.padding(vertical = 16.dp), null); };
    } else {
        SaleLabelTitle(stringResource(R.string.seller));
        purchase.seller?.let { it.UserSummary(Modifier.padding(vertical = 16.dp), null); };
    };
}

/**
 * Renders the payment date line and one row per transaction. The date comes from the payment, so
 * it repeats above every transaction. payment.date must be non-null whenever there is at least one
 * transaction; with none, the assertion is never reached.
 */
@Composable
fun SalePayment(payment: Payment) {
    val context = LocalContext.current
    payment.transactions.forEach { transaction ->
        val date = payment.date!!
        val dateFormat = DateTimeComponents.Format {
            monthName(MonthNames.ENGLISH_ABBREVIATED); char(' '); day(); chars(", "); year()
        }
        // The offset is taken at the payment instant rather than at the current time, so the date
        // stays correct across daylight-saving changes.
        val sysOffset = TimeZone.currentSystemDefault().offsetAt(date)
        // The format is the abbreviated English month, the day, a comma and the year.
        val text = date.format(dateFormat, sysOffset)
        Text(text, modifier = Modifier.padding(vertical = 4.dp), style = MaterialTheme.typography.labelMedium)
        val base = Modifier.fillMaxWidth()
        // The row becomes clickable only when the transaction has a link to open.
        val rowModifier = if (transaction.linkUrl != null) base.clickable {
            transaction.linkUrl?.let { url -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        } else base
        // Type, description and status are spread across the row with SpaceBetween.
        Row(modifier = rowModifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            Text(transaction.type)
            // The description must be non-null. It is lowercased and then only its first letter is
            // capitalized, so "PAYMENT SENT" becomes "Payment sent".
            val desc = transaction.description!!.toLowerCasePreservingASCIIRules()
            Text(desc.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
            Text(transaction.status)
        };
    };
}

/**
 * Shows a collapsible list of payments, collapsed by default. Tapping the header row flips the
 * saved expanded flag, and the arrow icon follows that flag.
 */
@Composable
fun SalePayments(purchase: Purchase) {
    val payments = purchase.payments
    // The section is skipped entirely when there are no payments, before any expanded state is
    // remembered.
    if (payments.isNullOrEmpty()) return
    val expandedState = rememberSaveable { mutableStateOf(false) }
    HorizontalDivider()
    Row(modifier = Modifier.clickable { expandedState.value = !expandedState.value }, verticalAlignment = Alignment.CenterVertically) {
        SaleLabelTitle("Payment", modifier = Modifier.weight(1f).padding(bottom = 16.dp))
        if (expandedState.value) {
            Icon(Icons.Filled.ExpandLess, contentDescription = "Collapse")
        } else {
            Icon(Icons.Filled.ExpandMore, "Expand")
        }
    }
    if (expandedState.value) {
        payments.forEach { payment -> SalePayment(payment); };
        // The price breakdown under payments is shown only to the seller.
        if (purchase.currentSeller) {
            Spacer(modifier = Modifier.height(16.dp));
            PriceDetails(purchase);
        };
    };
}

/**
 * Shows a photos header with an add button, followed by a thumbnail carousel when the purchase has
 * images.
 */
@Composable
fun SalePhotos(purchase: Purchase, controller: NavHostController, model: SaleViewModel) {
    // The add button goes through PhotoUploadButton, which keeps its own upload flag.
    HorizontalDivider()
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        SaleLabelTitle("Photos", modifier = Modifier.padding(bottom = 16.dp))
        // The upload flag disables the icon from the moment a picked image starts loading until
        // uploadPhotos returns.
        PhotoUploadButton(model) { uploading, onClick ->
            IconButton(onClick = onClick, enabled = !uploading) {
                Icon(Icons.Filled.AddAPhoto, contentDescription = "Add photo")
            }
        };
    };
    // The header and upload button are still shown when there are no photos. Only the carousel is
    // skipped.
    if (purchase.images.isNullOrEmpty()) return;
    // The route carries the purchase id and the tapped photo index.
    purchase.images?.let { PhotoThumbnailCarousel(it, Modifier) { index -> controller.navigate("photos/${purchase.id}/$index") }; };
}

/**
 * The default model is keyed by the sale id, so each sale gets its own SaleViewModel in the
 * owner's store, and reopening the same sale reuses it while that store lives. The saleRepo
 * supplied by the market component is handed to it.
 */
@Composable
fun SaleScreen(
    state: SharedAppState,
    saleId: String,
    isSeller: Boolean,
    model: SaleViewModel = viewModel(key = "sale-$saleId") { SaleViewModel(state.marketComponent.saleRepo().get(), saleId, isSeller) }
) {
    // Until the first purchase arrives, the value is null and the screen renders nothing.
    val collectedPurchase = model.purchase.collectAsState(null, state.coroutineScope.coroutineContext.minusKey(Job))
    val showComments = model.showComments.collectAsState()
    // The sheet skips the half-expanded state and opens fully.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on Unit, so this runs once per entry into composition, not again if saleId changes
    // while composed.
    LaunchedEffect(Unit) {
        state.viewModel.updateScreenOptions { copy(topAppBarDisplay = TopAppBarDisplay("Sale $saleId")) }
    }
    // The loading error banner sits outside the purchase check, so it can show before any purchase
    // arrives.
    val loadingState = model.loadingState.collectAsState()
    (loadingState.value as? LoadingState.Error)?.let { ErrorBanner(it) }
    collectedPurchase.value?.let { purchase ->
        Scaffold(bottomBar = {
            collectedPurchase.value?.let { SaleBottomActionBar(state, model, it, onClick = { model.toggleComments() }) }
        }, contentWindowInsets = WindowInsets(top = 0.dp)) { paddingValues ->
            SaleContent(paddingValues, model, modalSheetState, purchase, state, showComments);
        };
    };
}

/**
 * Renders one shipment's date, carrier and tracking rows. The date row appears only when the
 * shipment has a date. The date is converted from epoch milliseconds and formatted at the device
 * zone's offset for that instant.
 */
@Composable
fun SaleShipment(shipment: Shipment) {
    val context = LocalContext.current
    shipment.date?.let { Instant.fromEpochMilliseconds(it.time) }?.let { date ->
        val dateFormat = DateTimeComponents.Format {
            monthName(MonthNames.ENGLISH_ABBREVIATED); char(' '); day(); chars(", "); year()
        }
        val sysOffset = TimeZone.currentSystemDefault().offsetAt(date)
        LabelDetailRow("Date", date.format(dateFormat, sysOffset), Modifier.padding(top = 16.dp, bottom = 8.dp));
    };
    LabelDetailRow("Carrier", shipment.carrier ?: "None provided");
    // The tracking row appears only when there is a tracking number or a URL. When both are
    // present, the number is shown and the URL is opened on tap.
    if (shipment.tracking == null && shipment.trackingUrl == null) return;
    LabelDetailRow("Tracking") {
        Text(
            shipment.tracking ?: shipment.trackingUrl.orEmpty(),
            modifier = Modifier.clickable(enabled = shipment.trackingUrl != null) {
                shipment.trackingUrl?.let { url -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
        )
    };
}

@Composable
fun SaleShipments(purchase: Purchase) {
    HorizontalDivider()
    SaleLabelTitle("Shipping details")
    // Each shipment gets its own block. With none, a single ship-by sentence stands in, formatted
    // at UTC like the status banner.
    if (!purchase.shipments.isNullOrEmpty()) {
        purchase.shipments!!.forEach { shipment -> SaleShipment(shipment); };
    } else {
        // The wording addresses the seller directly and describes the date to the buyer.
        val prefix = if (purchase.currentSeller) "Ship order by " else "The order ships by "
        val shipBy = purchase.dateShipBy?.format(DateTimeComponents.Format { monthName(MonthNames.ENGLISH_FULL); char(' '); day() })
        Text(prefix + shipBy, modifier = Modifier.padding(bottom = 16.dp));
    };
}

/**
 * SaleContent calls this only when the purchase has an address.
 */
@Composable
fun SaleShippingAddress(address: Address) {
    HorizontalDivider()
    SaleLabelTitle("Shipping address")
    AddressLayout(address, Modifier.padding(vertical = 16.dp))
}

/**
 * Lays out ask price minus seller fee equals payout as an equation. All three values are displayed
 * as passed, and nothing here computes or checks the payout.
 */
@Composable
fun SellerFeeGrid(askPrice: BigDecimal, sellerFee: BigDecimal, payout: BigDecimal) {
    // The padding before the border sets the outer margin, and the padding after it sets the inner
    // spacing.
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp).border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.large).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Ask price");
                Text(askPrice.exactDisplay(), fontWeight = FontWeight.Bold);
            };
            Text("-");
            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Seller fee");
                Text(sellerFee.exactDisplay(), fontWeight = FontWeight.Bold);
            };
            Text("=");
            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Payout*");
                Text(payout.exactDisplay(), fontWeight = FontWeight.Bold);
            };
        };
        // The payout excludes PayPal's own fees, as this footnote states.
        Text("*Does not reflect PayPal fees", modifier = Modifier.padding(vertical = 8.dp));
    }
}

/**
 * Convenience overload for a plain text value. Its modifier is the third parameter, while in the
 * content overload it is the second, so positional calls differ.
 */
@Composable
fun LabelDetailRow(label: String, value: String, modifier: Modifier = Modifier.padding(vertical = 8.dp)) {
    LabelDetailRow(label, modifier) { Text(value); }
}

/**
 * Completing the sale: the buyer rates the seller (thumbs down or up; tapping the chosen one again
 * makes it neutral) with a comment, and sends it.
 */
@Composable
private fun CompleteSaleDialogContent(model: SaleViewModel, completeSaleRating: State<Int>, saleActionComment: State<String>, onSubmit: (String) -> Unit, onDismiss: () -> Unit) {
    Card(shape = RoundedCornerShape(16.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("Complete sale", style = MaterialTheme.typography.headlineSmall)
            Text("Rate the seller")
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Each recomposition builds a fresh SaleRatingToggle per chip, with 0 for the
                // negative toggle and 1 for the positive. Selection is read back from the
                // collected rating, so the chips reflect the model's value.
                FilterChip(
                    selected = completeSaleRating.value == -1,
                    onClick = SaleRatingToggle(model, completeSaleRating, 0)::invoke,
                    label = { Text("Negative") },
                    leadingIcon = { Icon(painterResource(R.drawable.ic_rating_negative), contentDescription = null) }
                )
                FilterChip(
                    selected = completeSaleRating.value == 1,
                    onClick = SaleRatingToggle(model, completeSaleRating, 1)::invoke,
                    label = { Text("Positive") },
                    leadingIcon = { Icon(painterResource(R.drawable.ic_rating_positive), contentDescription = null) }
                )
            }
            // SaleViewModelUpdate is called with 1 for both comment fields in this file and with 0
            // for the tracking field.
            OutlinedTextField(
                value = saleActionComment.value,
                onValueChange = { SaleViewModelUpdate(model, 1).invoke(it) },
                label = { Text("Comment") },
                modifier = Modifier.fillMaxWidth()
            )
            Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onDismiss) { Text("Cancel") }
                // rateSeller is called, then onSubmit gets a fixed message, then the dialog
                // closes. rateSeller's result is not inspected before the message is reported.
                Button(onClick = {
                    model.rateSeller()
                    onSubmit("Sale completed")
                    onDismiss()
                }) { Text("Complete") }
            }
        }
    }
}

/**
 * Marking the sale shipped: the carrier (from the shipping definitions), the tracking number and
 * a comment for the buyer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MarkShippedDialogContent(tracking: MutableState<Boolean>, model: SaleViewModel, carriers: List<Pair<String, String>>, shippingCarrier: State<String>, shippingTracking: State<String>, saleActionComment: State<String>, onDismiss: () -> Unit) {
    Card(shape = RoundedCornerShape(16.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("Provide tracking information", style = MaterialTheme.typography.headlineSmall)
            // tracking holds whether the carrier menu is open
            ExposedDropdownMenuBox(expanded = tracking.value, onExpandedChange = { tracking.value = !tracking.value }) {
                // The read-only field shows the display name matching the stored slug. A value not
                // in the list is shown as it stands.
                OutlinedTextField(
                    value = carriers.firstOrNull { it.first == shippingCarrier.value }?.second ?: shippingCarrier.value,
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("Shipping provider") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = tracking.value) },
                    modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth()
                )
                ExposedDropdownMenu(expanded = tracking.value, onDismissRequest = { tracking.value = false }) {
                    // Each pair is a slug and a name. Picking an item stores the slug in the model
                    // and closes the menu; the name is only displayed.
                    carriers.forEach { (slug, name) ->
                        DropdownMenuItem(text = { Text(name) }, onClick = {
                            model.shippingCarrier.value = slug
                            tracking.value = false
                        })
                    }
                }
            }
            // Tracking edits go through SaleViewModelUpdate with 0 and come back through the
            // collected shippingTracking state.
            OutlinedTextField(
                value = shippingTracking.value,
                onValueChange = { SaleViewModelUpdate(model, 0).invoke(it) },
                label = { Text("Tracking number") },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = saleActionComment.value,
                onValueChange = { SaleViewModelUpdate(model, 1).invoke(it) },
                label = { Text("Comment") },
                modifier = Modifier.fillMaxWidth()
            )
            Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onDismiss) { Text("Cancel") }
                // Submit stays disabled until both the carrier and the tracking number are
                // non-empty; the comment is optional. The dialog closes right after postShipping
                // is called.
                Button(
                    onClick = { model.postShipping(); onDismiss() },
                    enabled = shippingCarrier.value.isNotEmpty() && shippingTracking.value.isNotEmpty()
                ) { Text("Submit") }
            }
        }
    }
}

/**
 * The sale: its status, the other party, the items, the price, shipping, payments and photos;
 * the messages of the sale open in a sheet from the comments button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SaleContent(paddingValues: PaddingValues, model: SaleViewModel, modalSheetState: SheetState, purchase: Purchase, state: SharedAppState, showComments: State<Boolean>) {
    // Errors from the ship and complete actions show at the top of the scroll area, apart from the
    // screen-level loading error.
    val actionState = model.saleActionLoadingState.collectAsState()
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        (actionState.value as? LoadingState.Error)?.let { ErrorBanner(it) }
        SaleStatusOrOtherUser(purchase, state.navController, 0)
        SaleStatusOrOtherUser(purchase, state.navController, 1)
        HorizontalDivider()
        SaleLabelTitle("Items")
        // Tapping an item that has a listing navigates to that listing by its code.
        SaleListings(purchase.items, purchase.currentSeller) { item ->
            item.listing?.let { listing -> state.navController.navigate(ListingComposer.Listing(listing.code)) }
        }
        HorizontalDivider()
        SaleLabelTitle("Price")
        // Only selector 0 is used here, so this renders the price block. Shipments and payments
        // are rendered directly below by their own calls.
        SalePriceSection(purchase, 0)
        SaleShipments(purchase)
        purchase.address?.let { SaleShippingAddress(it) }
        SalePayments(purchase)
        SalePhotos(purchase, state.navController, model)
        // The bottom spacer lets the last section scroll clear of the floating toolbar.
        Spacer(modifier = Modifier.height(96.dp))
    }
    // The sheet shows while the model's showComments is true. Dismissing it sets the flag to false
    // directly, while the toolbar icon flips it through toggleComments.
    if (showComments.value) {
        ModalBottomSheet(onDismissRequest = { model.showComments.value = false }, sheetState = modalSheetState) {
            SaleCommentsScreen(state, model)
        }
    }
}
