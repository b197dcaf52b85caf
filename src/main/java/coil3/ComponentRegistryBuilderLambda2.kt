/*
 * Carries out one of thirty behaviours chosen by an integer tag, using two captured values whose
 * expected types depend on that tag. A caller builds it with a tag and the two values. Each call
 * to invoke casts the values, then either returns a computed result or performs a side effect and
 * returns Unit. The behaviours include navigation and back-stack handling, launching coroutines
 * for view models, opening links, toggling image selection, scroll checks and building paging data
 * sources.
 */
package coil3

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.`ModalBottomSheetKt$ModalBottomSheet$5$1`
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.`FragmentActivity$$ExternalSyntheticLambda1`
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.window.layout.FoldingFeature
import androidx.window.layout.adapter.WindowBackend
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.utils.StatusRunnable
import coil3.fetch.Fetcher
import coil3.svg.`SvgDecoder$$ExternalSyntheticLambda0`
import com.google.android.gms.tasks.zzs
import com.galraro.app.market.buy.BoughtComposer
import com.galraro.app.market.esn.EsnViewModel
import com.galraro.app.market.esn.`EsnViewModel$1`
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.listing.`ListingViewModel$1`
import com.galraro.app.market.login.LoginComposer
import com.galraro.app.market.navigation.Screen
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.photo.ImageManagementViewModel
import com.galraro.app.market.sale.SaleComposer
import com.galraro.app.market.sdk.data.paging.CarrierProductsDataSource
import com.galraro.app.market.sdk.data.paging.MediaDataSource
import com.galraro.app.market.util.IntentUtils
import com.galraro.app.market.util.ShareHelper
import com.galraro.sdk.model.Comment
import com.galraro.sdk.model.Deal
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.model.SaleItem
import com.galraro.sdk.model.Shipment
import com.galraro.sdk.model.Transaction
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.catalog.CatalogService
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.user.UserRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.`StartedLazily$command$1`
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Runs one of several merged lambda bodies, selected by [tag], on the two captured values.
 */
internal class ComponentRegistryBuilderLambda2(
  private val tag: Int,
  private val first: Any?,
  private val second: Any?,
) : Function0<Any> {
  /**
   * Fixes the tag at 2 and captures the navigator state and the fragment, so invoke marks that
   * fragment's in-progress transitions complete.
   */
  constructor(
    entry: NavBackStackEntry,
    state: NavController.NavControllerNavigatorState,
    navigator: FragmentNavigator,
    fragment: Fragment,
  ) : this(2, state, fragment)

  /**
   * Every branch casts first and second to the types it needs, so a tag paired with values of
   * other types fails with a ClassCastException; any tag outside 0 to 28 reaches the final branch.
   */
  override fun invoke(): Any {
    when (tag) {
        // Returns a one-element list pairing the factory with its data class, the list shape that
        // ComponentRegistryLambda0 concatenates with addAll.
        0 -> return listOf(Pair(first as Fetcher.Factory<*>, second as KClass<*>))
        1 -> {
          (first as DialogNavigator).popBackStack(second as NavBackStackEntry, false)
          return Unit
        }
        2 -> {
          val state = first as NavController.NavControllerNavigatorState
          val fragment = second as Fragment
          // Every entry still in transition is marked complete, not only one entry, so none stay
          // pending once the fragment's view model is cleared.
          for (entry in state.transitionsInProgress.value as Iterable<NavBackStackEntry>) {
            // The verbose log is written only when the navigator's logging switch is on; marking
            // happens either way.
            if (FragmentNavigator.isLoggingEnabled()) {
              Log.v(
                "FragmentNavigator",
                "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared"
              )
            }
            state.markTransitionComplete(entry)
          }
          return Unit
        }
        3 -> {
          val state = first as FoldingFeature.State
          val callback = second as `FragmentActivity$$ExternalSyntheticLambda1`
          (state.description as WindowBackend).unregisterLayoutChangeCallback(callback)
          return Unit
        }
        // Hands the work manager and work id to CancelWorkRunnable and returns whatever that call
        // returns.
        4 -> return CancelWorkRunnable.`$r8$lambda$8EsI_obE8bQExJ_QYqMsYGJK8YY`(first as WorkManagerImpl, second as UUID)
        5 -> return StatusRunnable.`$r8$lambda$cGRM7xDipmXtiYZYa1crnIbYNV8`(first as Function1<Any?, Any?>, second as WorkDatabase)
        6 -> {
          val state = first as SharedAppState
          val bought = second as BoughtComposer.Bought
          val navController = state.navController
          // Builds the sale route from the bought item's sale code and navigates to it.
          val sale = SaleComposer.Sale(bought.saleCode)
          navController.navigate(`SvgDecoder$$ExternalSyntheticLambda0`(14), sale)
          return Unit
        }
        7 -> {
          val scope = first as CoroutineScope
          val model = second as EsnViewModel
          // The view-model task is launched on the given scope and not awaited, so invoke returns
          // at once.
          scope.launch(block = `EsnViewModel$1`(model, null, 2) as suspend CoroutineScope.() -> Unit)
          return Unit
        }
        8 -> {
          IntentUtils.launchUrl(first as Context, (second as Deal).url)
          return Unit
        }
        9 -> {
          // The captured string becomes the last path segment of the opened address, appended as
          // is: the value 35123456 yields the fixed base path followed by 35123456.
          IntentUtils.launchUrl(first as Context, "https://demo.tradeway.example/imei/tac/" + (second as String))
          return Unit
        }
        10 -> {
          val context = first as Context
          val listing = second as Listing
          val url = listing.url
          val product = listing.product
          val name = product?.name
          // The title is the product name plus a fixed suffix, or null when the listing has no
          // product or the product has no name; only the url and title reach the share call, and
          // the remaining share arguments are null.
          val title = if (name != null) name + " on Tradeway" else null
          ShareHelper.share(context, url, title, null, null, null)
          return Unit
        }
        11 -> {
          val state = first as SharedAppState
          val model = second as ListingViewModel
          // Logged-in users run the listing task on the app-wide scope; anyone else is sent to the
          // login route instead, with false passed to it.
          if (state.viewModel.authManager.isLoggedIn()) {
            state.coroutineScope.launch(block = `ListingViewModel$1`(model, null, 1) as suspend CoroutineScope.() -> Unit)
          } else {
            val navController = state.navController
            navController.navigate(LoginComposer.Auth(false))
          }
          return Unit
        }
        12 -> {
          val comment = first as Comment
          val function = second as Function1<String, Unit>
          val id = comment.id
          // Comments without an id are skipped, so the callback never receives null.
          if (id != null) {
            function.invoke(id)
          }
          return Unit
        }
        13 -> {
          val list = first as List<*>?
          val other = second as List<*>
          // A null first list counts as zero: null plus a two-item list gives 2, while three items
          // plus two gives 5.
          val count = list?.size ?: 0
          return other.size + count
        }
        14 -> {
          val collection = first as ArrayList<*>
          val list = second as List<*>
          val size = collection.size
          // Sums the two sizes, for example 4 and 1 give 5.
          return list.size + size
        }
        15 -> {
          (first as Function1<Screen, Unit>).invoke(second as Screen)
          return Unit
        }
        16 -> {
          val model = first as ImageManagementViewModel
          val loadingState = model.loadingState
          val images = model.images
          // The flag picks which mode is being confirmed: true finishes delete mode and false
          // finishes reorder mode, and both set the loading state before their background work
          // starts.
          val confirmed = (second as MutableState<Boolean>).value
          val loading = LoadingState.Loading
          if (confirmed) {
            val selected = model.selectedImages.value as Set<Long>
            model.deleteMode.value = false
            loadingState.value = loading
            // Selected images are removed from the local list first, so the screen updates before
            // the background deletion runs.
            if (selected.isNotEmpty()) {
              val current = images.value as List<Image>?
              if (current != null) {
                val list = ArrayList(current)
                for (id in selected) {
                  // Each id removes its first matching image; an id with no match yields null, and
                  // removing null leaves the list unchanged.
                  val image = list.firstOrNull { it.id == id }
                  list.remove(image)
                }
                // A fresh read-only copy is assigned, so the state holder receives a new value
                // rather than a mutated one.
                images.value = list.toList()
              }
              model.viewModelScope.launch(
                block = `StartedLazily$command$1`(model, selected, null, 9) as suspend CoroutineScope.() -> Unit
              )
            }
          } else {
            val current = images.value as List<Image>?
            model.reorderMode.value = false
            loadingState.value = loading
            // The current order is sent only when the image list has been loaded.
            if (current != null) {
              model.viewModelScope.launch(
                block = `StartedLazily$command$1`(model, current, null, 10) as suspend CoroutineScope.() -> Unit
              )
            }
          }
          return Unit
        }
        17 -> {
          val model = first as ImageManagementViewModel
          val id = (second as Image).id
          val selectedImages = model.selectedImages
          // The set is copied and then reassigned instead of mutated in place; toggling image 5 in
          // {3, 5} gives {3}, and toggling 7 gives {3, 5, 7}.
          val set = (selectedImages.value as Iterable<Long>).toMutableSet()
          if (set.contains(id)) {
            set.remove(id)
            Log.d("KIM COMPOSE", "Remove $id")
          } else {
            set.add(id)
            Log.d("KIM COMPOSE", "Add $id")
          }
          selectedImages.value = set
          return Unit
        }
        18 -> {
          val scope = first as CoroutineScope
          val model = second as ListingViewModel
          scope.launch(block = `ListingViewModel$1`(model, null, 2) as suspend CoroutineScope.() -> Unit)
          return Unit
        }
        19 -> {
          val state = first as LazyListState
          val threshold = second as MutableState<*>
          // True once the list has scrolled past its first item, or once the first item's offset
          // exceeds the threshold: index 0, offset 40 and threshold 32 give true.
          return state.firstVisibleItemIndex > 0 ||
            state.firstVisibleItemScrollOffset > (threshold.value as Number).toFloat()
        }
        20 -> {
          val state = first as SharedAppState
          val sheetState = second as SheetState
          // The sheet work runs on the app-wide scope, so invoke returns before it finishes.
          state.coroutineScope.launch(
            block = `ModalBottomSheetKt$ModalBottomSheet$5$1`(sheetState, null, 10) as suspend CoroutineScope.() -> Unit
          )
          return Unit
        }
        21 -> {
          val function = first as Function1<Listing, Unit>
          // The sale item must carry a listing; a null listing throws before the callback runs.
          val listing = (second as SaleItem).listing!!
          function.invoke(listing)
          return Unit
        }
        22 -> {
          val context = first as Context
          // The transaction must carry a link; a null link throws before anything is opened.
          val linkUrl = (second as Transaction).linkUrl!!
          IntentUtils.launchUrl(context, linkUrl)
          return Unit
        }
        23 -> {
          val shipment = first as Shipment
          val context = second as Context
          // A tracking link is preferred. Without one, if a tracking number exists, a web search
          // for carrier and number is tried, so carrier X and number 123 give the query "X 123";
          // with neither value nothing happens.
          if (shipment.trackingUrl != null) {
            val trackingUrl = shipment.trackingUrl!!
            IntentUtils.launchUrl(context, trackingUrl)
          } else if (shipment.tracking != null) {
            val intent = Intent("android.intent.action.WEB_SEARCH")
            intent.putExtra("query", "${shipment.carrier} ${shipment.tracking}")
            // Starting the intent only when some activity resolves it avoids an
            // ActivityNotFoundException on devices without a web search handler.
            if (intent.resolveActivity(context.packageManager) != null) {
              context.startActivity(intent)
            }
          }
          return Unit
        }
        24 -> {
          val function = first as Function1<String, Unit>
          val onDone = second as Function0<Unit>
          // The message goes to the callback first, then onDone runs.
          function.invoke("Please wait until you've received all the items in your order before rating the seller")
          onDone.invoke()
          return Unit
        }
        25 -> {
          val purchase = first as Purchase
          val context = second as Context
          // Only the first shipment is used; an empty or null tracking link falls through to the
          // web search below.
          if (purchase.shipments!![0].trackingUrl != null) {
            val trackingUrl = purchase.shipments!![0].trackingUrl!!
            if (trackingUrl.length > 0) {
              IntentUtils.launchUrl(context, purchase.shipments!![0].trackingUrl!!)
              return Unit
            }
          }
          val intent = Intent("android.intent.action.WEB_SEARCH")
          val carrier = purchase.shipments!![0].carrier
          intent.putExtra("query", "$carrier ${purchase.shipments!![0].tracking}")
          if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
          }
          return Unit
        }
        // Tags 26 to 28 and the final branch return new paging sources rather than Unit; 28 and
        // the final branch build the same source type from either a listing repo or a user repo,
        // passing null for the other.
        26 -> return CarrierProductsDataSource(first as CatalogRepo, second as String)
        27 -> return CarrierProductsDataSource((first as zzs).zza as CatalogService, second as Map<String, String>)
        28 -> return MediaDataSource(null, first as ListingRepo, second as String)
        else -> return MediaDataSource(first as UserRepo, null, second as String)
     }
  }
}
