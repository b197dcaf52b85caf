/*
 * Builds the Compose profile pages: the signed-in user's own page, another user's or a business's
 * page, and the full reviews list, plus the rows, summaries and star ratings they share.
 * SelfScreen and OtherUserScreen each get a UserViewModel and hand it to CommonProfile.
 * CommonProfile collects the listing and feedback flows and draws the summary card, an optional
 * header and two preview sections. Links navigate through typed routes, which userDestinations
 * maps back to screens, and the private updateTopBar overloads set each page's title and back
 * arrow.
 */
package com.galraro.app.market.user

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material.icons.outlined.ThumbsUpDown
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.galraro.app.market.R
import com.galraro.app.market.buy.AppStateFunction
import com.galraro.app.market.compose.ProfileImage
import com.galraro.app.market.listing.PropertyDetailRow
import com.galraro.app.market.login.LoginNavigator
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.photo.VideoParametersType
import com.galraro.app.market.photo.VideoPlayer
import com.galraro.app.market.photo.VideoPlayerParameters
import com.galraro.app.market.photo.VideoPlayerScreen
import com.galraro.app.market.listing.navigateToListing
import com.galraro.app.market.sdk.data.paging.MediaDataSource
import com.galraro.sdk.model.Business
import com.galraro.sdk.model.VideoLink
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.automirrored.outlined.List
import android.content.Context
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.galraro.app.market.sale.SaleLabelTitle
import com.galraro.app.market.settings.SettingsComposer
import com.galraro.app.market.user.address.AddressListComposer
import com.galraro.app.market.summary.ListingLayout
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.model.Rating
import com.galraro.sdk.model.Ratings
import com.galraro.sdk.model.StatsItem
import com.galraro.sdk.model.UserFields
import com.galraro.sdk.model.UserListing
import kotlinx.coroutines.launch
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/**
 * Runs inside the caller's Column and draws its pieces in order: CommonProfile with the video row
 * as its header, then a card with the business's texts from UserFeaturedVideo.
 */
@Composable
fun ColumnScope.BusinessProfile(state: SharedAppState, model: UserViewModel) {
    // business is a StateFlow read without an initial value, so the first frame already shows
    // whatever the view model holds.
    val business by model.business.collectAsState()
    // This scope lives as long as the composable stays in composition, and cachedIn below binds
    // the paging cache to it.
    val scope = rememberCoroutineScope()
    // The pager is built once and stored on the view model, so later recompositions reuse it.
    // Rebuilding it on each recomposition would restart paging from the first page.
    val videoFlow = model.videos ?: run {
        val userRepo = model.userRepo
        // The slug falls back from the model's slug to the loaded business slug, then to the code.
        // If none of these is set yet, the videos are requested for a null slug.
        val slug = model.slug ?: model.business.value?.slug ?: model.code
        // Ten items are loaded per page. cachedIn ties the cache to this composition's scope, but
        // the stored flow stays on the view model after that scope ends.
        Pager(PagingConfig(10)) { MediaDataSource(userRepo, null, slug ?: "") }.flow.cachedIn(scope).also { model.videos = it }
    }
    // Collecting turns the paged flow into the items that ProfileVideos reads. Their itemCount
    // stays 0 until the first page arrives.
    val videos = videoFlow.collectAsLazyPagingItems()

    // Nothing from the profile is drawn until the business has loaded.
    business?.also { business ->
        CommonProfile(state, model, business) { ProfileVideos(state = state, videos = videos) }
        // The card follows the profile sections, so the business texts come last on the page.
        Card(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            UserFeaturedVideo(model = business)
        }
    }
}

/**
 * Used by SelfScreen, UserProfile and BusinessProfile. summaryModel supplies the summary card and
 * the identifier and display name used by the section links. Passing null as headerContent draws
 * nothing between the card and the sections.
 */
@Composable
fun ColumnScope.CommonProfile(
    state: SharedAppState,
    model: UserViewModel,
    summaryModel: UserFields,
    headerContent: @Composable (() -> Unit)?) {
    // For the signed-in user the identifier is left out of the listing and feedback links (code is
    // null). The target screens then know to show the user's own data.
    val isSelf = model.isSelf
    // The summary card is not clickable here, because UserMetadataCard passes no click action.
    UserMetadataCard(model = summaryModel)
    headerContent?.invoke()

    // Both lists come from StateFlows on the view model, so a refresh that replaces a list redraws
    // its section.
    val listings by model.publicListings.collectAsState()
    val feedback by model.feedback.collectAsState()

    // Each section appears only after its flow emits a non-null list. A null list hides the
    // section, while an empty list still shows its header.
    listings?.also { list ->
        UserPublicListings(
            list = list,
            controller = state.navController,
            code = if (isSelf) null else summaryModel.identifier,
            isBusiness = model.isBusiness
                          )
    }

    // pkgName is the user's display name. It travels in the feedback route and becomes the title
    // of the full reviews page.
    feedback?.also { list ->
        UserPublicFeedback(
            ratings = list,
            controller = state.navController,
            code = if (isSelf) null else summaryModel.identifier,
            pkgName = summaryModel.displayName,
            isBusiness = model.isBusiness
                          )
    }
}

/**
 * The view model is created on the first composition of this destination with that call's code and
 * asBuyer. Later calls on the same back stack entry get the same instance, whatever they pass.
 */
@Composable
fun FeedbackScreen(state: SharedAppState, code: String?, pkgName: String?, asBuyer: Boolean, model: FeedbackViewModel = viewModel { FeedbackViewModel(state.marketComponent.provideUserRepo(), code, asBuyer) }
) {
    val context = LocalContext.current
    // Keyed on Unit, so the top bar is set once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        state.updateTopBar(context, pkgName)
    }
    // feedback is a paged flow. Each index is read on demand, which also lets paging fetch the
    // next page as the list scrolls toward it.
    val feedbackItems = model.feedback.collectAsLazyPagingItems()
    LazyColumn(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
              ) {
        // Placeholder slots come back as null while a page is loading. They take a slot in the
        // list but draw nothing.
        items(feedbackItems.itemCount) { index -> feedbackItems[index]?.let { RatingLayout(it) } }
    }
}

/**
 * Shows another user's or a business's profile. code and clientKey reach the UserViewModel only
 * when it is first created for this destination.
 */
@Composable
fun OtherUserScreen(
    state: SharedAppState, code: String?, clientKey: String?, model: UserViewModel = viewModel { UserViewModel(state.marketComponent.provideUserRepo(), code, clientKey) }) {
    LaunchedEffect(Unit) {
        // No title is passed, so the top bar gets a null title beside the back arrow; the
        // menu_profile fallback is not used on this path.
        state.updateTopBar()
    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .nestedScroll(rememberNestedScrollInteropConnection())) {
        // A non-null client key selects the business profile. Without one, the plain user profile
        // is shown.
        clientKey?.also { BusinessProfile(state, model) } ?: UserProfile(state, model)
    }
}

/**
 * One review row: the reviewer's picture, then a column with the name, date and comment that takes
 * the remaining width, then the score icon aligned to the row's bottom.
 */
@Composable
fun RatingLayout(rating: Rating, modifier: Modifier = Modifier) = Row(modifier = modifier, horizontalArrangement = Arrangement.Start) {
    // A reviewer without a picture url passes an empty string to ProfileImage.
    ProfileImage(rating.fromUser?.image?.url ?: "")
    Column(modifier = Modifier
        .weight(1f)
        .padding(start = 8.dp, end = 4.dp)) {
        Row(verticalAlignment = Alignment.Bottom) {
            // The name is skipped when null, leaving the date alone in this row.
            rating.fromUser?.displayName?.also { Text(it, modifier = Modifier.padding(end = 8.dp)) }

            // The date shows as the abbreviated English month, a space, the day, a comma and a
            // space, then the year. By default, day() pads single-digit days with a zero.
            Text(
                text = rating.date.format(DateTimeComponents.Format { monthName(MonthNames.ENGLISH_ABBREVIATED); char(' ');day(); chars(", "); year() }),
                style = MaterialTheme.typography.labelSmall

                )
        }
        // The comment line is left out entirely when the review has none.
        rating.comment?.also {
            Text(
                text = it,
                modifier = Modifier.padding(vertical = 4.dp),
                style = MaterialTheme.typography.bodyLarge,
                lineHeight = 24.sp
            )
        }
    }
    // Only the exact scores 1 and -1 pick thumbs up and thumbs down; 0 or any other value shows
    // the neutral icon. The tint below follows the same three-way split, and scoreName is the
    // icon's content description.
    Icon(
        when (rating.score) {
            1 -> Icons.Outlined.ThumbUp
            -1 -> Icons.Outlined.ThumbDown
            else -> Icons.Outlined.ThumbsUpDown
        },
        rating.scoreName,
        modifier = Modifier.align(Alignment.Bottom),
        tint =    when (rating.score) {
             1 -> LocalGalraroColors.current.textGreen
             -1 -> LocalGalraroColors.current.textRed
            else -> LocalGalraroColors.current.textGray50
        }
        )
}

/**
 * The opt-in covers serializer() on the route class, whose serial name is compared below with the
 * current top-level route.
 */
@OptIn(InternalSerializationApi::class)
@Composable
fun SelfScreen(state: SharedAppState, model: UserViewModel = viewModel { UserViewModel(state.marketComponent.provideUserRepo(), null, null) }) {
    // Sign-in state and the profile come from the app-wide view model in state. refresh is called
    // on this screen's own UserViewModel, which CommonProfile also reads for listings and
    // feedback.
    val viewModel = state.viewModel
    val authSuccess by viewModel.authBroadcast.collectAsState()
    val profile by viewModel.profile.collectAsState()
    // Refreshes launched in this scope outlive the authSuccess effect that starts them. A refresh
    // keeps running if sign-in changes again and stops only when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        state.updateTopBar(context)
    }
    // Keyed on authSuccess, so the profile reloads each time sign-in turns true, not just once.
    LaunchedEffect(authSuccess) {
        if (authSuccess) scope.launch { model.refresh() }
    }
    // Signed out while the self graph is shown: the log-in flow, which comes back here once
    // signed in (backing out of it leaves the self graph).
    if (!authSuccess &&
        state.getCurrentTopLevelDestination()?.route == UserComposer.SelfGraph::class.serializer().descriptor.serialName) {
        LoginNavigator(state)
    }
    // Until the profile loads, nothing is drawn here apart from a possible log-in flow.
    profile?.also { wrapper ->
        Column(modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .nestedScroll(rememberNestedScrollInteropConnection())) {
            val isBusiness = model.isBusiness
            // For a business account the business fields feed the summary and the links; otherwise
            // the personal profile does.
            CommonProfile(
                state, model,
                summaryModel = wrapper.business ?: wrapper.profile,
                headerContent = {
                    SelfProfileLinks(state = state, isBusiness = isBusiness)
                }
                           )
        }
    }

}

/**
 * The row carries a single content description, the rating as text such as 3.4. The star icons
 * have none, so accessibility services read the value once.
 */
@Composable
fun StarRating(ratings: Float) = Row(modifier = Modifier.semantics { contentDescription = ratings.toString() }) {
    // Full stars use iconGreen; outlines, including the partly filled star's outline, use it at 40
    // percent alpha.
    val iconGreen = LocalGalraroColors.current.iconGreen
    val color: Color = iconGreen.copy(alpha = 0.4f)
    // One painter for the filled star is remembered and reused by the partial star's draw block.
    val painter = rememberVectorPainter(Icons.Filled.Star)
    repeat(5) {
        // The fill for each star is the rating minus the star's index. For rating 3.4: stars 0 to
        // 2 get fill 3.4, 2.4 and 1.4, so they are full. Star 3 gets 0.4, so it is partly filled.
        // Star 4 gets -0.6, so it is an outline. Values above 5 still show five full stars.
        val fill = (ratings - it)
        // A rating of 0 or below gives five outlines.
        when {
            fill <= 0 -> Icon(Icons.Outlined.StarOutline, null, tint = color)
            fill >= 1 -> Icon(
                Icons.Filled.Star, null,
                tint = iconGreen

                        )
            else -> Icon(
                Icons.Outlined.StarOutline,
                null,
                modifier = Modifier
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                    .drawWithCache {
                        onDrawWithContent {
                            drawContent()
                            // Partially filled star: the filled painter is clipped to the fractional part.
                            clipRect(right = size.width * fill) {
                                // The painter is drawn at the icon's own size, so with the default
                                // 24dp icon and a fill of 0.4 the green covers the left 9.6dp.
                                with(painter) { draw(size, colorFilter = ColorFilter.tint(iconGreen)) }
                            }
                        }
                    },
                tint = color
                         )
        }
    }
}

/**
 * Because clickable comes before padding, the full-width row, padding included, is the tap target
 * and shows the ripple.
 */
@Composable
fun UserItemLink(text: String, icon: @Composable () -> Unit, onClick: () -> Unit) =
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        icon()
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
        )
    }

/**
 * Wraps the vector in an Icon with no content description, since the text beside it already names
 * the link.
 */
@Composable
fun UserItemLink(text: String, icon: ImageVector, onClick: () -> Unit) = UserItemLink(
    text = text,
    icon = {
        Icon(
            imageVector = icon,
            contentDescription = null
        )
    },
    onClick = onClick
                                                                                      )

/**
 * The card holds a non-clickable UserSummary with no extra modifier, and CommonProfile puts it
 * first on every profile.
 */
@Composable
fun UserMetadataCard(
    model: UserFields,
) = Card(modifier = Modifier
    .fillMaxWidth()
    .padding(16.dp)) {
    model.UserSummary(Modifier, null)
}

/**
 * The plain user profile, with no header between the summary card and the sections. profile is the
 * UserViewModel's own flow, whereas SelfScreen reads the shared view model.
 */
@Composable
fun ColumnScope.UserProfile(state: SharedAppState, model: UserViewModel) {
    val profile by model.profile.collectAsState()
    profile?.also {
        CommonProfile(state, model, it, null)
    }
}

/**
 * A header row with the title and a button to the full reviews page, then up to eight RatingLayout
 * rows. For example, 12 ratings show 8 rows under a button reading Reviews (12).
 */
@Composable
fun UserPublicFeedback(ratings: List<Rating>, controller: NavHostController, code: String?, pkgName: String?, isBusiness: Boolean) {
    val scope = rememberCoroutineScope()
    // Only the first eight reviews are shown inline. The button count still uses the full list
    // size.
    val ratingsSample = ratings.take(8)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
       ) {
        Text("User reviews", fontWeight = FontWeight.Light, style = MaterialTheme.typography.titleLarge)
    OutlinedButton(
        onClick = { scope.launch { controller.navigate(FeedbackComposer.Feedback(code, pkgName, isBusiness)) } }
                  ) {
        Text(text = "Reviews (${ratings.size})")
    }
    }
    ratingsSample.forEach { RatingLayout(it, modifier = Modifier.padding(16.dp, 8.dp)) }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Entries whose listing is null are skipped in the preview but still counted on the button. So
 * eight entries without a listing show no rows and no None text either.
 */
@Composable
fun ColumnScope.UserPublicListings(list: List<UserListing>, controller: NavHostController, code: String?, isBusiness: Boolean) {
    // Only the first eight listings are shown inline. "None" appears only when the list is fully
    // empty.
    val listingsSample = list.take(8)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
       ) {
        Text("Active listings", fontWeight = FontWeight.Light, style = MaterialTheme.typography.titleLarge)
    // Opens the full active-listings page for this code; the route stores the type as the number
    // that navigateToUserListings assigns.
    OutlinedButton(onClick = { controller.navigateToUserListings(code, UserListingType.ActiveListing, isBusiness) }) {
        Text(text = "Listings (${list.size})")
    }
    }
    if(listingsSample.isEmpty()) Text("None", modifier = Modifier.align(Alignment.CenterHorizontally), style = MaterialTheme.typography.titleMedium)
    // Tapping a row opens that listing by its code.
    listingsSample.forEach { listing ->
        listing.listing?.let { item ->
            ListingLayout(
                item,
                Modifier
                    .clickable { navigateToListing(controller, item.code) },
                true
                              )
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Shows stars followed by a count chip when there is at least one rating.
 */
@Composable
fun UserStarRating(ratings: Ratings) {
    // A zero or negative count shows text instead of stars, so an average with no ratings behind
    // it is never drawn.
    if(ratings.ratingCount <= 0) Text("No ratings yet", style = MaterialTheme.typography.labelMedium)
    else Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
       ) {
        StarRating(ratings = ratings.rating)
        // The count sits on a surfaceContainerHigh chip with the theme's small shape, which has
        // 4dp rounded corners under MonoTheme.
        Text(
            ratings.ratingCount.toString(),
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.surfaceContainerHigh,
                    MaterialTheme.shapes.small
                           )
                .padding(4.dp),
            style = MaterialTheme.typography.labelSmall
            )
    }
}

/**
 * Three labels are spread evenly across the row, each count in bold textBlue after its plain
 * label. For active 3, sold 1 and bought 0 they read Active: 3, Sold: 1 and Bought: 0.
 */
@Composable
fun UserStatRow(item: StatsItem) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
       ) {
        Text(
            buildAnnotatedString {
                append("Active: ")
                withStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, color = LocalGalraroColors.current.textBlue)
                         ) { append(item.active.toString()) }
            }
            )
        Text(
            buildAnnotatedString {
                append("Sold: ")
                withStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, color = LocalGalraroColors.current.textBlue)
                         ) { append(item.sold.toString()) }
            }
            )
        Text(
            buildAnnotatedString {
                append("Bought: ")
                withStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, color = LocalGalraroColors.current.textBlue)
                         ) { append(item.bought.toString()) }
            }
            )
    }
}

/**
 * The caller's modifier comes after fillMaxWidth and before clickable, so any padding passed in
 * lies outside the tap area. A null onClick adds no clickable at all.
 */
@Composable
fun UserFields.UserSummary(modifier: Modifier, onClick: (() -> Unit)?) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .then(modifier)
        .let { if (onClick != null) it.clickable { onClick() } else it },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // A missing picture url passes an empty string to ProfileImage.
    ProfileImage(image?.url ?: "")
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
        // The name and the stars appear only when present; with both null, only the picture is
        // left.
        displayName?.let { Text(it) }
        ratings?.also { UserStarRating(ratings = it) }
    }
}

/**
 * IntrinsicSize.Max sizes the row to its content's widest natural width. The name's weight then
 * lets it take the remaining space and clip to one line when the parent is narrower.
 */
@Composable
fun UserFields.UserSummaryCondensed(modifier: Modifier = Modifier) = Row(
    modifier = Modifier.width(IntrinsicSize.Max).then(modifier),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically
       ) {
    ProfileImage(image?.url ?: "", modifier = Modifier.size(16.dp))
    displayName?.also { Text(text = it, maxLines = 1, overflow = TextOverflow.Clip, modifier = Modifier.weight(1f)) }
    ratings?.also { UserStarRating(ratings = it) }
}

/**
 * The summary is clickable through onNavigate, and a Member since row follows only when joinDate
 * is set.
 */
@Composable
fun UserFields.UserSummaryLong(
    modifier: Modifier,
    onNavigate: () -> Unit
) = Column {
    UserSummary(modifier, onNavigate)
    joinDate?.also {
        PropertyDetailRow(
            "Member since",
            {
                // Uses the same format as review dates, for example "Mar 5, 2024".
                Text(text = it.format(
                    DateTimeComponents.Format {
                        monthName(MonthNames.ENGLISH_ABBREVIATED)
                        char(' ')
                        day()
                        chars(", ")
                        year()
                    }
                                                                           ))
            },
            { Icon(Icons.Outlined.DateRange, null) }
        )
    }
}

/**
 * The code goes into the User route, which userDestinations and UserAppStateContent turn into a
 * profile screen.
 */
fun NavHostController.navigateToUser(code: String) {
    navigate(UserComposer.User(code))
}

/**
 * Each listing type is stored in the route as a fixed number, which the destination turns back
 * into a type through UserListingType.fromId. The when has no else, so a new UserListingType needs
 * its own branch here before the code compiles.
 */
fun NavHostController.navigateToUserListings(
    code: String?,
    type: UserListingType,
    isBusiness: Boolean
) {
    navigate(
        UserComposer.Listings(
            when (type) {
                 UserListingType.ActiveListing -> 501
                 UserListingType.PendingListing -> 110
                 UserListingType.CancelledListing -> 111
                 UserListingType.Purchased -> 502
                 UserListingType.ActiveSales -> 503
                 UserListingType.Subscriptions -> 520
            },
            code,
            isBusiness
            )
    )
}

/**
 * The Self tab's destinations: watched listings, product alerts, profile form, account deletion,
 * sales, the user pages, addresses and the log-in graph (the shell's graph for them).
 */
fun NavGraphBuilder.userGraph(state: SharedAppState) {
    // The graph is built by AppStateFunction, created with the app state and the constant 22 and
    // invoked on this builder.
    AppStateFunction(state, 22).invoke(this)
}

/**
 * Registers the typed routes for the user pages, listing lists, reviews and the video player; each
 * destination reads its arguments back with toRoute.
 */
fun NavGraphBuilder.userDestinations(state: SharedAppState) {
    composable<UserComposer.User> { entry ->
        val route = entry.toRoute<UserComposer.User>()
        // With neither a user code nor a business slug the route is the signed-in user's own
        // profile.
        if (route.userCode == null && route.businessSlug == null) SelfScreen(state)
        else OtherUserScreen(state, route.userCode, route.businessSlug)
    }
    // listingType arrives as the number navigateToUserListings stored and is turned back into a
    // UserListingType here.
    composable<UserComposer.Listings> { entry ->
        val route = entry.toRoute<UserComposer.Listings>()
        UserListingScreen(state, route.code, UserListingType.fromId(route.listingType), route.business)
    }
    composable<FeedbackComposer.Feedback> { entry ->
        val route = entry.toRoute<FeedbackComposer.Feedback>()
        FeedbackScreen(state, route.code, route.name, route.business)
    }
    // The video route needs a custom nav type map, because VideoPlayerParameters is not a type
    // that navigation arguments support on their own.
    composable<VideoPlayer>(typeMap = mapOf(typeOf<VideoPlayerParameters>() to VideoParametersType)) { entry ->
        VideoPlayerScreen(state, entry.toRoute<VideoPlayer>())
    }
}

/**
 * The signed-in user's own pages: listing lists, watched listings, product alerts, profile,
 * addresses and account deletion.
 */
@Composable
fun SelfProfileLinks(state: SharedAppState, isBusiness: Boolean) {
    // Every listing link passes a null code and false, so the listing page shows the signed-in
    // user's own lists.
    val controller = state.navController
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)) {
        UserItemLink(stringResource(R.string.user_listings_title_active), Icons.AutoMirrored.Outlined.List) {
            controller.navigateToUserListings(null, UserListingType.ActiveListing, false)
        }
        UserItemLink(stringResource(R.string.user_listings_title_pending), Icons.Outlined.DateRange) {
            controller.navigateToUserListings(null, UserListingType.PendingListing, false)
        }
        UserItemLink(stringResource(R.string.user_listings_title_sold), Icons.Outlined.ThumbUp) {
            controller.navigateToUserListings(null, UserListingType.ActiveSales, false)
        }
        UserItemLink(stringResource(R.string.user_listings_title_bought), Icons.Outlined.ShoppingCart) {
            controller.navigateToUserListings(null, UserListingType.Purchased, false)
        }
        UserItemLink(stringResource(R.string.user_listings_title_canceled), Icons.Outlined.Delete) {
            controller.navigateToUserListings(null, UserListingType.CancelledListing, false)
        }
        // The dividers split the links into listing pages, watched items and alerts, and account
        // settings.
        HorizontalDivider()
        UserItemLink(stringResource(R.string.title_subscribed_listings), Icons.Outlined.Favorite) {
            controller.navigate(UserComposer.SubscribedListings)
        }
        UserItemLink(stringResource(R.string.title_subscribed_products), Icons.Outlined.Notifications) {
            controller.navigate(UserComposer.SubscribedProducts)
        }
        HorizontalDivider()
        UserItemLink(stringResource(R.string.activity_edit_profile), Icons.Outlined.Edit) {
            controller.navigate(UserComposer.Edit)
        }
        UserItemLink(stringResource(R.string.title_addresses), Icons.Outlined.Home) {
            controller.navigate(AddressListComposer.Addresses)
        }
        UserItemLink(stringResource(R.string.title_delete_account), Icons.Outlined.Delete) {
            controller.navigate(UserComposer.Delete)
        }
    }
}

/** The business's videos in a row; a tap plays them from that one on. */
@Composable
fun ProfileVideos(state: SharedAppState, videos: LazyPagingItems<VideoLink>) {
    // itemCount is 0 until the first page loads, and also when there are no videos, so no empty
    // row is drawn in either case.
    if (videos.itemCount == 0) return
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Placeholders that are still loading are null and draw nothing, but they keep their
        // index.
        items(videos.itemCount) { index ->
            videos[index]?.let {
                // The tap passes its index and the urls of the videos loaded so far, so the player
                // starts at this one.
                OutlinedButton(onClick = {
                    state.navController.navigate(
                        VideoPlayer(VideoPlayerParameters(index, videos.itemSnapshotList.items.map { v -> v.url }))
                    )
                }) {
                    Icon(Icons.Filled.PlayArrow, null)
                    // The label counts from 1, so index 0 reads Video 1.
                    Text("Video ${index + 1}")
                }
            }
        }
    }
}

/** The business's about, shipping and returns texts, folded to the first until read more. */
@Composable
fun UserFeaturedVideo(model: Business) {
    // remember keeps expanded across recompositions only, so the card starts collapsed again when
    // it re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        model.about?.let { about ->
            SaleLabelTitle("About")
            // When collapsed, about is cut at three lines with an ellipsis; when expanded, it has
            // no line limit.
            Text(text = about, maxLines = if (expanded) Int.MAX_VALUE else 3, overflow = TextOverflow.Ellipsis)
        }
        // Shipping and returns are drawn only when expanded, and each only when present.
        if (expanded) {
            model.shipping?.let { shipping ->
                SaleLabelTitle("Shipping & handling")
                Text(text = shipping)
            }
            model.returns?.let { returns ->
                SaleLabelTitle("Returns & refunds")
                Text(text = returns)
            }
        }
        // The button shows even when the business has none of the three texts.
        TextButton(onClick = { expanded = !expanded }) {
            // true means expanded, so the label offers to collapse.
            Text(text = if (expanded) "Read less" else "Read more")
        }
    }
}

/** Sets the top bar of a user page: the given title (the app's name when null) and a back arrow. */
private fun SharedAppState.updateTopBar(title: String?) {
    // The top bar always shows UpIcon, bound to the nav controller, beside the title.
    viewModel.updateScreenOptions {
        update(topAppBarDisplay = TopAppBarDisplay(title = title, icon = { UpIcon(navController) }))
    }
}

/**
 * Falls back to the menu_profile string when title is null, as in SelfScreen's call with no title.
 */
private fun SharedAppState.updateTopBar(context: Context, title: String? = null) =
    updateTopBar(title ?: context.getString(R.string.menu_profile))

/**
 * Passes null straight to the title overload, without the menu_profile fallback.
 */
private fun SharedAppState.updateTopBar() = updateTopBar(null)
