/*
 * Implements a one-argument function whose body is chosen by classId, so each instance runs one of
 * ten unrelated actions over three captured values, first, second and third. The actions fill lazy
 * lists for a purchase's details, a set of listings, paged products and support topics; open a
 * gallery route for a tapped image; add navigation suite items; create an
 * ImageManagementViewModel; update a price-history top bar; add a chart line series; and turn a
 * finished HttpURLConnection into HttpResponseData. The constructors differ only in which argument
 * goes into which slot. The casts in invoke expect each slot filled as its branch reads it, so a
 * mismatched classId or slot order fails with ClassCastException at call time. Most branches
 * return Unit; the view model, options update and response branches return their result.
 */
package com.galraro.app.market.sale

import android.content.Context
import androidx.appcompat.widget.TooltipPopup
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScopeImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil3.`ComponentRegistry$Builder$$ExternalSyntheticLambda2`
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.galraro.app.market.R
import com.galraro.app.market.home.HomeItemsLambda3
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.listing.photo.routeGallery
import com.galraro.app.market.login.LoginComposerLambda51
import com.galraro.app.market.navigation.NavComposerLambda10
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.navigation.navItems
import com.galraro.app.market.photo.ImageManagementViewModel
import com.galraro.app.market.product.ListingsViewModel
import com.galraro.app.market.product.ProductComposerLambda38
import com.galraro.app.market.product.detail.ProductHistoryGraphComposerLambda0
import com.galraro.app.market.product.detail.priceHistoryTopBarContent
import com.galraro.app.market.search.appendLoadingItem
import com.galraro.app.market.search.refreshLoadingItem
import com.galraro.app.market.support.SupportItemsLambda4
import com.galraro.app.market.support.supportHeaderItem
import com.galraro.app.market.support.supportSubheaderItem
import com.galraro.app.market.support.faq.FaqListItemsLambda4
import com.galraro.app.market.user.UserComposerLambda4
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.ProductPrice
import com.galraro.sdk.model.Purchase
import io.ktor.client.request.HttpResponseData
import io.ktor.client.request.ResponseAdapterAttributeKey
import io.ktor.http.HeadersImpl
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.util.ConcurrentSafeAttributes
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import io.sentry.android.core.`ActivityLifecycleIntegration$$ExternalSyntheticLambda1`
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

class SaleComposerLambda58 : Function1<Any?, Any?> {
    // Selects which lambda body this instance runs.
    val classId: Int
    /**
     * The three captured values; their real types depend on classId and are fixed only by the
     * casts in invoke.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        context: CoroutineContext,
        popup: TooltipPopup,
        @Suppress("UNUSED_PARAMETER") content: OutgoingContent,
        date: GMTDate
    ) {
        // Sets classId to 9, which no when case names, so this instance always takes the else
        // branch that builds an HTTP response; the content argument is not kept.
        classId = 9
        first = context
        second = popup
        third = date
    }

    @OptIn(InternalSerializationApi::class)
    override operator fun invoke(input: Any?): Any? {
        // Any classId outside 0 to 8 reaches the else branch, not only 9.
        when (classId) {
            0 -> {
                val seller = first as Purchase
                val navigate = second as SharedAppState
                val search = third as SaleViewModel
                val `$this$LazyColumn` = input as LazyListIntervalContent
                // Rows are added in the order they appear in the column. SaleComposerLambda64 with
                // 0 shows the purchase's listings and with 1 the other user's section, each
                // followed by a SaleComposerLambda65 row. The optional address and payments rows
                // come next, and the SaleComposerLambda49 row comes last.
                `$this$LazyColumn`.item(
                    content = ComposableLambdaImpl(-207668286, true, SaleComposerLambda64(seller, navigate, 0))
                )
                `$this$LazyColumn`.item(
                    content = ComposableLambdaImpl(-189273927, true, SaleComposerLambda65(seller, 0))
                )
                `$this$LazyColumn`.item(
                    content = ComposableLambdaImpl(-667237126, true, SaleComposerLambda64(seller, navigate, 1))
                )
                `$this$LazyColumn`.item(
                    content = ComposableLambdaImpl(-1145200325, true, SaleComposerLambda65(seller, 1))
                )
                // A null address adds no row, so the column can hold six, seven or eight rows
                // depending on address and payments.
                val address = seller.address
                if (address != null) {
                    `$this$LazyColumn`.item(content = ComposableLambdaImpl(1402178513, true, UserComposerLambda4(13, address)))
                }
                // Only the null check uses payments; the row itself gets the whole purchase
                // through SaleComposerLambda65 with 2.
                if (seller.payments != null) {
                    `$this$LazyColumn`.item(
                        content = ComposableLambdaImpl(-1968316954, true, SaleComposerLambda65(seller, 2))
                    )
                }
                `$this$LazyColumn`.item(
                    content = ComposableLambdaImpl(-1623163524, true, SaleComposerLambda49(5, seller, navigate, search, false))
                )
                return Unit
            }
    
            1 -> {
                val state2 = second as SharedAppState
                val listing = first as Listing
                val pagingItems = third as LazyPagingItems<*>
                // The input is the tapped image index, passed with the current snapshot of loaded
                // paging items and the listing code.
                val index = input as Int
                val navController = state2.navController
                val items = pagingItems.itemSnapshotList.items
                val images2 = listing.images
                // With no images there is no route; a null result from routeGallery likewise skips
                // navigation, so the tap does nothing.
                val route = if (images2 == null) {
                    null
                } else {
                    routeGallery(images2, index, items, listing.code)
                }
                if (route != null) {
                    navController.navigate(route)
                }
                return Unit
            }
    
            2 -> {
                val activeCode = first as String
                val closeMobile = third as Function1<*, *>
                val navigate = second as SharedAppState
                val `$this$NavigationSuiteScaffold` = input as NavigationSuiteScopeImpl
                // Adds one navigation item per entry of navItems, in list order.
                for (screen in navItems) {
                    // A screen is selected when activeCode equals the serial name of its route
                    // class's descriptor, so activeCode must hold that serial name to mark any
                    // item as selected.
                    val isActive = activeCode == screen.route::class.serializer().descriptor.serialName
                    // The icon and label both come from NavComposerLambda10 with the same screen
                    // and state, told apart by 0 and 1; the click handler captures closeMobile and
                    // the screen.
                    `$this$NavigationSuiteScaffold`.item(
                        selected = isActive,
                        onClick = `ComponentRegistry$Builder$$ExternalSyntheticLambda2`(15, closeMobile, screen),
                        icon = ComposableLambdaImpl(1256017920, true, NavComposerLambda10(screen, navigate, 0)),
                        modifier = Modifier,
                        enabled = true,
                        label = ComposableLambdaImpl(743499549, true, NavComposerLambda10(screen, navigate, 1))
                    )
                }
                return Unit
            }
    
            3 -> {
                val appState = second as SharedAppState
                val id = first as String
                val listingViewModel = third as ListingViewModel
                // Ignores the input and builds a new view model on every call from the app state's
                // marketComponent, the id and the listing view model.
                return ImageManagementViewModel(appState.marketComponent, id, listingViewModel)
            }
    
            4 -> {
                val listings = first as List<*>
                val searchResults = second as ListingsViewModel
                val hasMore = third as State<*>
                val `$this$LazyColumn2` = input as LazyListIntervalContent
                // Adds listings.size rows with no key (null); the third argument, HomeItemsLambda3
                // with 9, fills the content-type slot, so three listings give rows at indices 0 to
                // 2.
                `$this$LazyColumn2`.items(
                    listings.size,
                    null,
                    HomeItemsLambda3(9, listings),
                    ComposableLambdaImpl(2039820996, true, FaqListItemsLambda4(listings, searchResults, hasMore))
                )
                return Unit
            }
    
            5 -> {
                val context = first as Context
                val productState: State<*> = third as MutableState<*>
                val state3 = second as SharedAppState
                val options = input as ComposeScreenOptions
                // When the state holds null, the title falls back to the string resource
                // device_info_price_history; otherwise it is the product's name.
                val value = productState.value as Product?
                val title = value?.name ?: context.getString(R.string.device_info_price_history)
                // The branch returns the result of update, with the bottom bar shown and extra
                // actions built from LoginComposerLambda51 with state3.
                return options.update(
                    displayTitle = TopAppBarDisplay(
                        title,
                        priceHistoryTopBarContent,
                        additionalActions = ComposableLambdaImpl(420246853, true, LoginComposerLambda51(state3, 8))
                    ),
                    showBottomBar = true
                )
            }
    
            6 -> {
                val history = first as ProductPrice
                val transaction = input as CartesianChartModelProducer.Transaction
                // ProductHistoryGraphComposerLambda0 with 1 captures the price history and serves
                // as the builder block for the series.
                transaction.lineSeries(ProductHistoryGraphComposerLambda0(history, 1))
                // The line series is added to the transaction.
                return Unit
            }
    
            7 -> {
                val pagingItems = first as LazyPagingItems<*>
                val header = third as String
                val appState = second as SharedAppState
                val product2 = input as LazyListIntervalContent
                // The header row always comes first, so paging rows start at the second position.
                product2.item(
                    content = ComposableLambdaImpl(-1829956820, true, SaleComposerLambda15(header, 1))
                )
                // The row count is taken from itemCount when this block runs.
                val count = pagingItems.itemCount
                val itemContent = ComposableLambdaImpl(-1567211069, true, ProductComposerLambda38(pagingItems, appState, 2))
                product2.items(count, itemContent = itemContent)
                // Loading rows follow the paging rows; if append and refresh are both Loading,
                // both rows are added, with the append row first.
                if (pagingItems.loadState.append == LoadState.Loading) {
                    product2.item(content = appendLoadingItem)
                }
                if (pagingItems.loadState.refresh == LoadState.Loading) {
                    product2.item(content = refreshLoadingItem)
                }
                return Unit
            }
    
            8 -> {
                val context = first as Context
                val appState = second as SharedAppState
                val topicsState = third as State<*>
                val `$this$LazyColumn3` = input as LazyListIntervalContent
                // Fixed rows come first: header, subheader, then a row built with the context and
                // app state.
                `$this$LazyColumn3`.item(content = supportHeaderItem)
                `$this$LazyColumn3`.item(content = supportSubheaderItem)
                `$this$LazyColumn3`.item(
                    content = ComposableLambdaImpl(-2049863733, true, `AppBarKt$$ExternalSyntheticLambda7`(22, context, appState))
                )
                // A null topics value counts as empty, which leaves only the three fixed rows.
                val topics = topicsState.value as List<*>? ?: emptyList<Any?>()
                // One row per topic with no key; HomeItemsLambda3 with 12 fills the content-type
                // slot.
                `$this$LazyColumn3`.items(
                    topics.size,
                    null,
                    HomeItemsLambda3(12, topics),
                    ComposableLambdaImpl(802480018, true, SupportItemsLambda4(topics, appState, 0))
                )
                return Unit
            }
    
            else -> {
                // Builds the response data from the finished connection.
                val context2 = first as CoroutineContext
                // The value in second is read below through its mTmpAnchorPos, which this branch
                // casts to the request attributes.
                val request = second as TooltipPopup
                val requestTime = third as GMTDate
                val httpURLConnection = input as HttpURLConnection
                // Reading responseCode makes HttpURLConnection complete the exchange if it has not
                // already. responseMessage can be null when no reason phrase can be read.
                val responseCode = httpURLConnection.responseCode
                val responseMessage = httpURLConnection.responseMessage
                val status: HttpStatusCode
                // With a message, the status keeps the server's reason text; without one,
                // fromValue maps the bare code, so 404 gives Not Found.
                if (responseMessage != null) {
                    status = HttpStatusCode(responseCode, responseMessage)
                } else {
                    status = HttpStatusCode.fromValue(responseCode)
                }
                val content2: ByteReadChannel
                // For 304 and 204 no body is read and no stream is opened.
                if (listOf(HttpStatusCode.NotModified.value, HttpStatusCode.NoContent.value).contains(responseCode)) {
                    content2 = ByteReadChannel.Empty
                } else {
                    // HttpURLConnection throws IOException from inputStream for error statuses
                    // such as 404 or 500, so the error stream is used instead. Either stream may
                    // be null, which also gives an empty body.
                    val stream: BufferedInputStream? = try {
                        httpURLConnection.inputStream?.buffered()
                    } catch (e: IOException) {
                        httpURLConnection.errorStream?.buffered()
                    }
                    if (stream != null) {
                        // The body is exposed as a ByteReadChannel that reads the stream using
                        // context2.
                        content2 = stream.toByteReadChannel(context2)
                    } else {
                        content2 = ByteReadChannel.Empty
                    }
                }
                // Header names are lowercased with the default locale. The null key, which
                // HttpURLConnection uses for the status line, becomes an empty name and is dropped
                // with any blank name. For example, a status-line entry plus Content-Type leaves
                // only content-type.
                val headers = HeadersImpl(
                    httpURLConnection.headerFields
                        .mapKeys { it.key?.lowercase(Locale.getDefault()) ?: "" }
                        .filterKeys { !it.isBlank() }
                )
                val attributes = request.mTmpAnchorPos as ConcurrentSafeAttributes
                // With no response adapter attribute set, the branch returns the status, request
                // time, headers, body and context2, and always reports HTTP_1_1 whatever the
                // server sent.
                if (attributes.getOrNull(ResponseAdapterAttributeKey) == null) {
                    return HttpResponseData(status, requestTime, headers, HttpProtocolVersion.HTTP_1_1, content2, context2)
                } else {
                    // Otherwise the static m call runs and the branch returns null instead of
                    // response data.
                    `ActivityLifecycleIntegration$$ExternalSyntheticLambda1`.m()
                    return null
                }
            }
        }
    }

    /**
     * Stores the state in second while first and third keep their own slots, so callers can pass
     * the state as the third argument.
     */
    constructor(first: Any?, third: Any?, state: SharedAppState, classId: Int) {
        this.classId = classId
        this.first = first
        this.third = third
        this.second = state
    }

    constructor(first: Any?, second: Any?, third: Any?, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fills the same slots as the other constructors but takes the state first.
     */
    constructor(state: SharedAppState, first: Any?, third: Any?, classId: Int) {
        this.classId = classId
        this.second = state
        this.first = first
        this.third = third
    }
}
