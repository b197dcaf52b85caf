/*
 * Lays out one listing page. ListingScreen gets a view model keyed by the listing code and waits
 * for the first listing. It then shows ListingDisplay, a Scaffold with ListingContent as its body
 * and ListingBottomActionBar below, plus a comments sheet while the model's showComments flag is
 * set. Most other functions are building blocks that ListingContent stacks: label, value and extra
 * rows closed by dividers, price, code and ESN rows, dates, a fading expandable description,
 * policies and the photo prompt. Videos are paged through a Pager kept on the view model, and
 * actions call the functions of ListingContent and navigateToQuestion.
 */
@file:OptIn(
    ExperimentalMaterial3Api::class,
    ExperimentalLayoutApi::class
)

package com.galraro.app.market.listing

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Comment
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.galraro.app.market.R
import com.galraro.app.market.support.navigateToQuestion
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.ui.theme.YellowLight
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.ListingActions
import com.galraro.sdk.model.Property
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlin.time.Instant
import kotlinx.coroutines.Job

/**
 * FlowRow wraps chips onto a new line when the width runs out, keeping 12dp between chips in both
 * directions; each property shows only its name.
 */
@Composable
fun AttributeRow(list: List<Property>, modifier: Modifier) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        list.forEach { AttributeTag(it) }
    }
}

@Composable
fun AttributeTag(property: Property) {
    ChipTag(property.name)
}

@Composable
fun ChipTag(text: String) {
    // The background is drawn before both paddings, so the chip's shape covers them: 4dp all round
    // plus 8dp more on the sides gives 12dp left and right and 4dp top and bottom.
    Text(
        text,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceContainerHigh, MaterialTheme.shapes.small)
            .padding(4.dp)
            .padding(horizontal = 8.dp)
    )
}

@Composable
fun CommentButton(id: Int, onClick: () -> Unit) {
    // The id argument becomes IconBadge's count, so it is the number drawn on the badge, and a
    // value of 0 shows none. The tooltip text appears when the user long-presses.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
        tooltip = {
            PlainTooltip {
                Text(text = "Comment")
            }
        },
        state = rememberTooltipState(),
    ) {
        IconBadge(id, onClick) {
            Icon(Icons.Default.Comment, contentDescription = null)
        }
    }
}

/**
 * Shows the text cut to five lines with the bottom faded, plus a toggle when it overflows;
 * expanded, it shows every line without the fade.
 */
@Composable
fun ColumnScope.ExpandableText(text: String, modifier: Modifier) {
    // Both flags use remember, not rememberSaveable, so expanded text collapses again when the
    // activity is recreated.
    var expanded by remember { mutableStateOf(false) }
    var showReadMore by remember { mutableStateOf(false) }
    // Configurable values
    val collapsedAlpha by remember { mutableStateOf(50f) }
    // These states are never written, so they act as constants. The two percentages are divided by
    // 100 where used, and fadeHeight is in pixels because drawWithCache measures size in pixels.
    val fadeVisibleToTransparentPercent by remember { mutableStateOf(170f) }
    val fadeStartPercentForMiddleColor by remember { mutableStateOf(30f) }
    val fadeHeight by remember { mutableStateOf(180f) }
    // The offscreen compositing layer keeps the text in its own buffer, which lets the DstIn mask
    // below fade only this text; drawn straight into the parent, the blend would also erase the
    // pixels behind it.
    Text(
        text = text,
        modifier = modifier
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithCache {
                // Fades out the bottom of the collapsed text
                val fadeStart = size.height - fadeHeight
                // The gradient runs from opaque at fadeStart, to collapsedAlpha at the 30% stop,
                // to transparent at the end. The end lies past the bottom edge, so the last line
                // stays faintly visible. Example: text height 500 gives fadeStart 320 and endY 320
                // + 180 * 1.7 = 626. The bottom pixel row at 500 is about 59% along, so it sits
                // between 0.5 alpha and transparent.
                val brush = Brush.verticalGradient(
                    0f to Color.Black,
                    fadeStartPercentForMiddleColor / 100f to Color.Black.copy(alpha = collapsedAlpha / 100f),
                    1f to Color.Transparent,
                    startY = fadeStart,
                    endY = fadeStart + fadeHeight * fadeVisibleToTransparentPercent / 100f
                )
                // drawWithCache rebuilds the brush only when the size or a state read in the cache
                // block changes. showReadMore and expanded are read at draw time, so toggling them
                // only redraws.
                onDrawWithContent {
                    drawContent()
                    if (showReadMore && !expanded) {
                        // DstIn keeps the already drawn text and multiplies its alpha by the
                        // brush. This is why the content is drawn first. The fade applies only
                        // while collapsed and only when the text actually overflows.
                        drawRect(brush = brush, blendMode = BlendMode.DstIn)
                    }
                }
            },
        maxLines = if (expanded) Int.MAX_VALUE else 5,
        onTextLayout = { textLayoutResult ->
            if (!expanded) {
                // This is updated only while collapsed. Once expanded there is no overflow, and
                // writing false here would hide the "Show less" button.
                showReadMore = textLayoutResult.hasVisualOverflow
            }
        }
    )

    // Text that fits in five lines never sets showReadMore, so no button appears; once it is set,
    // the button stays through expand and collapse.
    if (showReadMore) {
        TextButton(
            onClick = { expanded = !expanded }
        ) {
            Text(if (expanded) "Show less" else "Read more")
        }
    }
}

@Composable
fun ColumnScope.ListingAttributeDetailRow(
    label: String?,
    property: Property?,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // A null property leaves the value slot empty, which also drops the label's 8dp end padding in
    // the String PropertyRow; the Info button appears only when onClick is given.
    PropertyDetailRow(
        label = label,
        value = if (property == null) null else { { Text(property.name) } },
        extra = {
            if (onClick != null) {
                IconButton(onClick = onClick) {
                    Icon(Icons.Default.Info, contentDescription = null)
                }
            }
        },
        content = content
    )
}

/**
 * Rows come in a fixed order: price, code, ESN, then one row per variant attribute.
 */
@Composable
fun ColumnScope.ListingAttributeDetails(listing: Listing, controller: NavHostController) {
    val context = LocalContext.current
    if (listing.currentSeller) {
        // Sellers see their ask price rounded down and buyers see the total rounded up. For
        // example, 149.99 shows as "149$" to the seller and "150$" to a buyer. The currency sign
        // is appended after the number.
        val askPrice = listing.askPrice.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.FLOOR).longValue().toString() + "$"
        ListingAttributeDetailRow(
            label = "Ask price",
            property = Property(name = askPrice),
        ) { }
    } else {
        // CEILING means a buyer is never shown less than the total they will pay. Any fraction
        // adds a whole unit, so 150.01 becomes "151$".
        val totalPrice = listing.totalPrice.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.CEILING).longValue().toString() + "$"
        ListingAttributeDetailRow(
            label = "Price",
            property = Property(name = totalPrice),
        ) { }
    }
    // The Code row is left out when the listing has no code.
    listing.code?.let {
        ListingAttributeDetailRow(
            label = "Code",
            property = Property(name = it),
        ) { }
    }
    // The ESN row uses the composable-label PropertyDetailRow, so its divider runs edge to edge.
    // Tapping the number copies it, and if no clipboard service is returned, nothing happens.
    listing.esn?.let { esn ->
        PropertyDetailRow(
            label = { Text("ESN") },
            value = {
                Text(
                    esn,
                    modifier = Modifier.clickable {
                        // Copy the ESN to the clipboard
                        context.getSystemService(ClipboardManager::class.java)
                            ?.setPrimaryClip(ClipData.newPlainText("ESN", esn))
                    }
                )
            },
            extra = { },
        )
    }
    // A null list adds no rows. Only a property whose type is "condition" gets an Info button,
    // which opens the condition guide, and a property with null attributes gets no bullets.
    listing.variantAttributes?.forEach { property ->
        val attributes = property.attributes
        ListingAttributeDetailRow(
            label = property.typeName,
            property = property,
            onClick = if (property.type == "condition") { { navigateToQuestion(controller, "condition-guide") } } else null,
            content = if (attributes == null) { { } } else { { PropertyAttributesDescription(attributes) } }
        )
    }
}

/**
 * onClick is what the comment button runs; ListingDisplay passes one that opens the comments
 * sheet.
 */
@Composable
fun ListingBottomActionBar(
    state: SharedAppState,
    model: ListingViewModel,
    listing: Listing,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The whole bar, including share and subscribe, is omitted unless the user is the seller, the
    // listing is buyable, or comments can be shown.
    if (listing.currentSeller || listing.buyable || showCommentButton(listing)) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The pill holds share, subscribe and, when allowed, comments; the Edit or Buy button
            // sits beside it, outside the pill.
            Surface(shape = CircleShape, color = YellowLight, shadowElevation = 4.dp) {
              Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                ListingShareButton(listing, Modifier)
                ListingSubscribeButton(state, model, Modifier)
                if (showCommentButton(listing)) {
                    // A null comment list shows a badge of 0.
                    CommentButton(listing.comments?.size ?: 0, onClick)
                }
              }
            }
            val actions = listing.actions
            // Non-sellers always get the Buy button here. Sellers get Edit only when at least one
            // of edit, extend, reactivate or deactivate is allowed. Null actions hide it for
            // sellers.
            if (!listing.currentSeller || (actions != null && (actions.edit || actions.extend || actions.reactivate || actions.deactivate))) {
                // The tap goes to onListingAction, which again picks edit or buy from
                // currentSeller, so the label, icon and destination agree.
                ExtendedFloatingActionButton(
                    text = { Text(if (listing.currentSeller) "Edit" else "Buy") },
                    icon = {
                        Icon(
                            if (listing.currentSeller) Icons.Default.Edit else Icons.Default.ShoppingCart,
                            contentDescription = null
                        )
                    },
                    onClick = { state.onListingAction(listing) },
                    modifier = Modifier
                        .padding(start = 16.dp)
                )
            }
        }
    }
}

@Composable
fun ListingDate(label: String, instant: Instant) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(label, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Bold)
        // The pattern is the English three-letter month, a space, the day, a comma and a space,
        // then the year.
        val dateFormat = DateTimeComponents.Format {
            monthName(MonthNames.ENGLISH_ABBREVIATED)
            char(' ')
            day()
            chars(", ")
            year()
        }
        // No offset is passed to format, so the date shown is that of the instant in UTC.
        Text(instant.format(dateFormat))
    }
}

@Composable
fun ListingDates(listing: Listing) {
    // With one date, SpaceEvenly centers it; with both, the divider falls between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        listing.dateApproved?.let {
            ListingDate("Listed", it)
        }
        listing.dateExpires?.let {
            // The divider is drawn only with the expiry date, so a listing without one has no
            // stray separator after "Listed".
            VerticalDivider()
            ListingDate("Expires", it)
        }
    }
    // This divider is drawn even when neither date exists.
    HorizontalDivider(modifier = Modifier.padding(horizontal = 8.dp))
}

@Composable
fun ColumnScope.ListingDescription(listing: Listing) {
    // Headline and description are each optional; the description is collapsed to five lines with
    // Read more.
    listing.headline?.let {
        Text(
            it,
            modifier = Modifier.padding(horizontal = 8.dp),
            style = MaterialTheme.typography.headlineSmall
        )
    }
    listing.description?.let {
        ExpandableText(it, Modifier.padding(horizontal = 12.dp))
    }
    // The divider appears only if a headline or description was drawn above it.
    if (listing.headline != null || listing.description != null) {
        HorizontalDivider(modifier = Modifier.padding(horizontal = 8.dp))
    }
}

/**
 * Builds or reuses the video pager, then lays the page out with the action bar at the bottom.
 */
@Composable
fun ListingDisplay(listing: Listing, state: SharedAppState, model: ListingViewModel) {
    val scope = rememberCoroutineScope()
    // The pager is stored on the view model so recompositions reuse one flow instead of building a
    // new Pager each time. Caching in viewModelScope keeps loaded pages across configuration
    // changes.
    val videoFlow = model.videoFlow ?: run {
        // The repo and code are captured for the factory lambda, which Pager calls for every new
        // source, so each refresh gets a fresh MediaDataSource; a PagingSource cannot be reused
        // once it is invalidated.
        val repo = model.repo
        val listingCode = model.listingCode
        // Ten items are requested per page.
        Pager(PagingConfig(10)) { repo.videos(listingCode) }.flow
            .cachedIn(model.viewModelScope)
            .also { model.videoFlow = it }
    }
    // Collecting here ties page loading to this composition, while the cached flow keeps the pages
    // already loaded.
    val pagingItems = videoFlow.collectAsLazyPagingItems()

    // The Scaffold adds no top inset, and its bottom bar is the listing's action bar.
    Scaffold(
        contentWindowInsets = WindowInsets(top = 0.dp),
        bottomBar = {
            ListingBottomActionBar(state, model, listing, Modifier, onClick = { model.openComments() })
        }
    ) { pv ->
        ListingContent(listing = listing, scope = scope, model = model, state = state, videoItems = pagingItems)
    }
}

@Composable
fun ListingPhotoStockDisclaimer(show: Boolean) {
    // The whole row is absent unless the listing asks for the disclaimer.
    if (show) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Paddings wrap the 16dp icon: 4dp all round plus 4dp more at the sides, so it takes
            // 32dp by 24dp.
            Icon(
                imageVector = Icons.Default.WarningAmber,
                contentDescription = "Warning",
                modifier = Modifier
                    .padding(4.dp)
                    .padding(horizontal = 4.dp)
                    .size(16.dp),
                tint = LocalGalraroColors.current.text54
            )
            // The text shares the icon's text54 tint and is light and small, so the notice reads
            // as secondary.
            Text(
                text = stringResource(R.string.listing_photos_stock_disclaimer),
                color = LocalGalraroColors.current.text54,
                fontWeight = FontWeight.Light,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun ColumnScope.ListingPolicies(listing: Listing, controller: NavHostController) {
    // Policy rows have no value text, so the label is followed directly by the info button that
    // opens the policy screen.
    ListingAttributeDetailRow("Shipping & handling", null, { navigateToQuestion(controller, "shipping") }) {
        // Only the first bullet depends on the listing; the other four are the same fixed text for
        // every listing.
        PropertyAttributesDescription(
            listOf(
                "Ships from " + listing.shipLocation,
                "Ships in 2 business days",
                "Tracking",
                "Insurance",
                "Ships anywhere in the U.S.",
            )
        )
        // The shipping description follows the bullets and collapses to five lines, like the
        // listing description.
        listing.shippingDescription?.let { ExpandableText(it, Modifier.padding(horizontal = 12.dp)) }
    }
    // Without a return description, the row keeps only its label, the Info button and the divider.
    ListingAttributeDetailRow("Returns & refunds", null, { navigateToQuestion(controller, "returns") }) {
        listing.returnDescription?.let { ExpandableText(it, Modifier.padding(horizontal = 12.dp)) }
    }
}

/**
 * The model is keyed by code, so two listing codes get separate view models, and the factory runs
 * only when no model exists for that key; flag is passed on as the view model's showComments
 * argument.
 */
@Composable
fun ListingScreen(
    state: SharedAppState,
    code: String,
    flag: Boolean,
    model: ListingViewModel = viewModel(
        key = code,
        factory = viewModelFactory {
            // The initializer is the only way this model gets built, passing the shared state so
            // the model sits on its market component's listing repo.
            initializer { ListingViewModel(state, code, flag) }
        }
    )
) {
    // The initial value is null, and nothing below renders until a listing has arrived.
    val listingState = model.listing.collectAsState(null, state.coroutineScope.coroutineContext.minusKey(Job))
    // Read as state so the sheet appears and disappears as the model's flag changes.
    val showComments = model.showComments.collectAsState()
    // With partial expansion skipped, the sheet opens fully. Its gestures are off, so it cannot be
    // dragged away, and closing it goes through onDismissRequest, which calls hideComments.
    val commentsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This runs again whenever the listing value changes, including the initial null, so
    // onListingLoaded must accept null.
    LaunchedEffect(listingState.value) {
        state.onListingLoaded(listingState.value)
    }
    // While the listing is null, nothing at all is drawn, not even the Scaffold.
    listingState.value?.let { listing ->
        ListingDisplay(listing, state, model)
        if (showComments.value) {
            ModalBottomSheet(
                onDismissRequest = { model.hideComments() },
                sheetState = commentsSheetState,
                sheetGesturesEnabled = false,
                dragHandle = { BottomSheetDefaults.DragHandle() },
                contentWindowInsets = { WindowInsets(0.dp) }
            ) {
                ListingComments(state, model)
            }
        }
    }
}

/**
 * Shares through shareListing, with the listing's URL and product title.
 */
@Composable
fun ListingShareButton(listing: Listing, modifier: Modifier) {
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
        tooltip = {
            PlainTooltip {
                Text(text = "Share")
            }
        },
        state = rememberTooltipState(),
    ) {
        val context = LocalContext.current
        // The context is read during composition because LocalContext cannot be read inside the
        // click lambda.
        IconButton(onClick = { shareListing(context, listing) }, modifier = modifier) {
            Icon(Icons.Default.Share, contentDescription = null)
        }
    }
}

@Composable
fun ListingSubscribeButton(state: SharedAppState, model: ListingViewModel, modifier: Modifier) {
    // The icon and tooltip follow subscribed, so a toggle that changes it redraws both; a guest's
    // tap goes to login instead, as toggleSubscribe in ListingContent shows.
    model.subscribed.collectAsState().let { subscribed ->
        TooltipBox(
            positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
            tooltip = {
                PlainTooltip {
                    Text(text = if (subscribed.value) "Unsubscribe" else "Subscribe")
                }
            },
            state = rememberTooltipState(),
        ) {
            IconButton(onClick = { model.toggleSubscribe(state) }, modifier = modifier) {
                Icon(
                    if (subscribed.value) Icons.Default.Notifications else Icons.Default.NotificationsNone,
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
fun ColumnScope.PropertyAttributesDescription(list: List<String>) {
    // Each entry becomes its own line, indented 16dp and led by a bullet.
    list.forEach {
        Text(
            " \u2022  $it",
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * The order is row, then content, then divider, so any content sits under its row and above the
 * line that closes it.
 */
@Composable
fun ColumnScope.PropertyDetailRow(
    label: String?,
    value: (@Composable RowScope.() -> Unit)?,
    extra: @Composable RowScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit = { }
) {
    PropertyRow(label, value, extra)
    content()
    // This overload pads the divider on all sides by 8dp, while the composable-label overload
    // draws it edge to edge.
    HorizontalDivider(modifier = Modifier.padding(8.dp))
}

/**
 * Same order as the String overload, used where the label is itself composable, as for the ESN.
 */
@Composable
fun ColumnScope.PropertyDetailRow(
    label: @Composable RowScope.() -> Unit,
    value: (@Composable RowScope.() -> Unit)?,
    extra: @Composable RowScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit = { }
) {
    PropertyRow(label, value, extra)
    content()
    HorizontalDivider()
}

/**
 * The weighted spacer needs RowScope, which is why label, value and extra are RowScope lambdas.
 */
@Composable
fun PropertyRow(
    label: @Composable RowScope.() -> Unit,
    value: (@Composable RowScope.() -> Unit)?,
    extra: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        label()
        // value is nullable, so it is called with the row scope passed explicitly; a null value
        // leaves the label next to the spacer.
        value?.invoke(this)
        // The weighted spacer pushes extra content to the far end of the row.
        Spacer(Modifier.weight(1f))
        extra()
    }
}

@Composable
fun PropertyRow(
    label: String?,
    value: (@Composable RowScope.() -> Unit)?,
    extra: @Composable RowScope.() -> Unit
) {
    // A null label shows as empty text; the 8dp end padding appears only when a value follows, to
    // keep the two apart.
    PropertyRow(
        label = {
            Text(label ?: "", modifier = if (value != null) Modifier.padding(end = 8.dp) else Modifier)
        },
        value,
        extra
    )
}

@Composable
fun UploadPhotoPrompt(
    isOwner: Boolean,
    actions: ListingActions?,
    onClick: () -> Unit,
    onMoreClick: () -> Unit
) {
    // The prompt shows for the owner, when actions are unknown (null), or when commenting is
    // permitted.
    if (isOwner || actions == null || actions.comment) {
        // Only the owner's row is clickable; a non-owner can tap only the link. The click is added
        // before the padding, so the touch area includes the padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (isOwner) Modifier.clickable { onMoreClick() } else Modifier)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                Icons.Filled.PhotoLibrary, contentDescription = "Photo gallery", modifier = Modifier
                    .padding(4.dp),
                tint = LocalGalraroColors.current.text54
            )
            // The owner is invited to upload; others get a sentence ending in a link that runs
            // onClick, which ListingContent wires to opening the comments.
            if (isOwner) {
                Text(stringResource(R.string.upload_pictures))
            } else {
                // The text is the more-pictures string, a space, then the linked string.
                val uploadPictureText = buildAnnotatedString {
                    append(stringResource(R.string.more_pictures))
                    append(" ")
                    // The link tag is "comment", and tapping it calls onClick rather than opening
                    // a URL.
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = "comment",
                            styles = TextLinkStyles(style = SpanStyle(color = MaterialTheme.colorScheme.primary)),
                            linkInteractionListener = {
                                onClick()
                            },
                        )
                    ) {
                        append(stringResource(R.string.more_pictures_link))
                    }
                }
                Text(
                    text = uploadPictureText,
                    style = MaterialTheme.typography.bodySmall,
                    color = LocalGalraroColors.current.text54
                )
            }
        }
    }
}

fun navigateToListing(controller: NavHostController, listingCode: String) {
    // Same navigation as NavController.navigateToListing, for callers holding a NavHostController.
    controller.navigate(ListingComposer.Listing(listingCode))
}

/**
 * The elvis operator binds tighter than `||`, so this reads as `(actions?.comment ?: false) ||
 * comments present`. A listing with null actions still shows the button when it already has
 * comments. It shows nothing only when commenting isn't allowed and there are no comments.
 */
fun showCommentButton(listing: Listing): Boolean = listing.actions?.comment ?: false || !listing.comments.isNullOrEmpty()
