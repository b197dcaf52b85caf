/*
 * Packs thirty unrelated two-argument bodies into one Function2, choosing among them by an integer
 * selector fixed at construction together with two captured values. Branches 0 to 28 match
 * selectors 0 to 28, and every other selector runs the final else branch. Most branches treat p1
 * as a Composer and call a single composable with both captures and a changed mask built from a
 * constant. A few check the incoming flags and then either compose or skip the group. The rest
 * handle non-UI callbacks: filling pane motions, clearing slots during a write, zoom gestures and
 * starting an image upload. Each branch reads the fields and never writes them.
 */
package androidx.compose.runtime

import android.content.Context
import android.net.Uri
import androidx.compose.animation.core.`Animation$_CC`
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.`ModalBottomSheetKt$$ExternalSyntheticLambda26`
import androidx.compose.material3.SheetState
import androidx.compose.material3.adaptive.layout.CollectPredictiveBackScale
import androidx.compose.material3.adaptive.layout.DefaultAnimatedPaneOverride
import androidx.compose.material3.adaptive.layout.DefaultThreePaneScaffoldOverride
import androidx.compose.material3.adaptive.layout.PaneMotion
import androidx.compose.material3.adaptive.navigationsuite.DefaultNavigationSuiteScaffoldOverride
import androidx.compose.material3.adaptive.navigationsuite.NavigationItemIcon
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteItem
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteItem_zZmCHrY
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldOverrideScope
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScopeImpl
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.core.view.MenuHostHelper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.compose.PopulateVisibleList
import androidx.navigation.compose.SaveableStateProvider
import androidx.work.impl.model.`WorkTagDao_Impl$$ExternalSyntheticLambda0`
import com.google.android.gms.internal.mlkit_vision_common.zzky
import com.google.android.gms.measurement.internal.zzhe
import com.google.firebase.iid.GmsRpc
import com.patrykandpatrick.vico.compose.cartesian.toPoint
import com.patrykandpatrick.vico.core.cartesian.marker.Interaction
import com.galraro.app.market.compose.ProductImageNoBorder_TDGSqEk
import com.galraro.app.market.esn.EsnCheckScreen
import com.galraro.app.market.esn.EsnDealLayout
import com.galraro.app.market.esn.EsnViewModel
import com.galraro.app.market.home.HomeScreen
import com.galraro.app.market.home.HomeViewModel
import com.galraro.app.market.listing.AttributeRow
import com.galraro.app.market.listing.ListingDate
import com.galraro.app.market.listing.ListingShareButton
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.listing.PropertyDetailRow
import com.galraro.app.market.listing.comment.CommentLayout
import com.galraro.app.market.listing.comment.CommentReportString
import com.galraro.app.market.listing.comment.ListingCommentsScreen
import com.galraro.app.market.listing.comment.SaleCommentsScreen
import com.galraro.app.market.listing.filter.filterLambda
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sale.SaleViewModel
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.galraro.sdk.model.Comment
import com.galraro.sdk.model.Deal
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Listing
import io.ktor.util.`ByteChannelsKt$$ExternalSyntheticLambda0`
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope

/** Shared two-argument lambda; the body that runs is chosen by the class id. */
class `GapComposer$$ExternalSyntheticLambda3`(
    classId: Int,
    firstCapture: Any?,
    secondCapture: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Any value outside 0 to 28, including a negative one, falls to
     * the else branch, which needs a CoroutineScope and a SheetState as captures.
     */
    @JvmField
    val `$r8$classId`: Int = classId

    /**
     * First capture. Its required type depends on the selector, and a capture of the wrong class
     * fails with ClassCastException only when invoke runs.
     */
    @JvmField
    val `f$0`: Any? = firstCapture

    /**
     * Second capture, typed per selector in the same way as the first.
     */
    @JvmField
    val `f$1`: Any? = secondCapture

    // The third argument is not used.
    constructor(firstCapture: Any?, secondCapture: Any?, extra: Int, classId: Int) :
        this(classId, firstCapture, secondCapture)

    /**
     * The meaning of p1 and p2 changes by branch: a composer and changed flags, an index, a slot
     * and its value, an offset and a zoom, or a context and URIs. Casts to generic types check
     * only the raw class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel that rememberedValue returns when the slot holds nothing yet. Branches 8, 17
        // and else compare against it by identity to decide whether to build and store a new
        // lambda.
        val empty = Composer.Empty
        return when (`$r8$classId`) {
            // Composes the movable content's body with the second capture as its parameter and a
            // changed mask of 0.
            0 -> {
                val content = `f$0` as MovableContent<Any?>
                val composer = p1 as GapComposer
                val flags = p2 as Int
                // The composer is asked to execute when the low two bits are not 2. For example,
                // flags 2 gives (2 and 3) == 2, so false is passed and the composer may skip.
                // Flags 3 or 0 passes true.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    content.content.invoke(`f$1`, composer, 0)
                } else {
                    // When a body is not run, skipToGroupEnd must still be called so the composer
                    // steps over the group's recorded slots.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This branch, like 2, 4, 5, 7, 11 to 13, 15, 16, 18 to 23 and 25 to 28, ignores p2.
            // It recomposes one composable with the captures and a mask derived from a fixed
            // constant.
            1 -> {
                val override = `f$0` as DefaultAnimatedPaneOverride
                val rpc = `f$1` as GmsRpc
                val composer = p1 as Composer
                override.AnimatedPane(rpc, composer, Updater.updateChangedFlags(1))
                Unit
            }
            2 -> {
                val override = `f$0` as DefaultThreePaneScaffoldOverride
                val chain = `f$1` as NodeChain
                val composer = p1 as Composer
                override.ThreePaneScaffold(chain, composer, Updater.updateChangedFlags(1))
                Unit
            }
            // Here p1 is an index and p2 is unused. The entry at that index is overwritten only
            // for type values 6 and 5. For example, index 2 with value 6 stores EnterAsModal,
            // while any other value leaves the existing entry. An index outside either collection
            // throws.
            3 -> {
                val types = `f$0` as Array<PaneMotion.Type>
                val motions = `f$1` as ArrayList<Any?>
                val index = p1 as Int
                val value = types[index].value
                if (value == 6) {
                    motions[index] = PaneMotion.EnterAsModal
                } else if (value == 5) {
                    motions[index] = PaneMotion.ExitAsModal
                }
                Unit
            }
            4 -> {
                // Both captures are passed unchanged to CollectPredictiveBackScale.
                val helper = `f$0` as MenuHostHelper
                val scale = `f$1` as zzhe
                val composer = p1 as Composer
                CollectPredictiveBackScale(helper, scale, composer, Updater.updateChangedFlags(1))
                Unit
            }
            5 -> {
                val override = `f$0` as DefaultNavigationSuiteScaffoldOverride
                val scope = `f$1` as NavigationSuiteScaffoldOverrideScope
                val composer = p1 as Composer
                override.NavigationSuiteScaffold(scope, composer, Updater.updateChangedFlags(1))
                Unit
            }
            // Rebuilds the navigation items from the current state value on every execution. The
            // scope's item list is read fresh, so changes to the list show up on the next
            // recomposition.
            6 -> {
                val state = `f$0` as State<*>
                val suiteType = `f$1` as String
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val itemList = (state.value as NavigationSuiteScopeImpl).itemList
                    val content = itemList.content
                    // Only the first size entries of the vector's backing array are items, so the
                    // loop is bounded by size and not by the array length. An empty list emits no
                    // items.
                    val size = itemList.size
                    for (i in 0 until size) {
                        val item = content[i] as NavigationSuiteItem
                        val modifier = item.modifier
                        val selected = item.selected
                        val onClick = item.onClick
                        val icon = item.icon
                        val label = item.label
                        // The color lookup sits in its own replace group. Each startReplaceGroup
                        // must be matched by end before the item call, or the group nesting goes
                        // wrong.
                        composer.startReplaceGroup(-1318161508)
                        val colors = NavigationSuiteDefaults.itemColors(composer)
                        composer.end(false)
                        // Every item gets the same captured suite type string.
                        NavigationSuiteItem_zZmCHrY(suiteType, selected, onClick, icon, label,
                            modifier, colors, composer, 805306374)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val icon = `f$0` as Function2<Composer, Int, Unit>
                val badge = `f$1` as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                NavigationItemIcon(icon, badge, composer, Updater.updateChangedFlags(1))
                Unit
            }
            // Emits a layout node that uses a top-start box measure policy, carries semantics
            // built from the description, and wraps the captured content.
            8 -> {
                val description = `f$0` as String
                val content = `f$1` as ComposableLambdaImpl
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The semantics lambda is rebuilt only when the description changes or nothing
                    // is stored yet. On the first composition the stored value is Empty, so it is
                    // created. A later pass with the same description reuses it.
                    val descriptionChanged = composer.changed(description)
                    var semantics = composer.rememberedValue()
                    if (descriptionChanged || semantics === empty) {
                        semantics = `WorkTagDao_Impl$$ExternalSyntheticLambda0`(description, 1)
                        composer.updateRememberedValue(semantics)
                    }
                    val element = AppendedSemanticsElement(semantics as Function1<Any?, Any?>, false)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = Updater.getCurrentCompositeKeyHash(composer)
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = AbsoluteAlignment.materializeModifier(composer, element)
                    val constructor = ComposeUiNode.Constructor
                    // Node setup follows a fixed order. Start a reusable node, then create a new
                    // node when inserting or reuse the current one otherwise, then apply the
                    // setters to that node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash setter runs only on insertion or when the stored
                    // value differs from the current hash. This avoids rewriting an unchanged
                    // hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        `Modifier$_CC`.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    `Animation$_CC`.m(0, content, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Invokes the three-argument content with the second capture as its first argument and
            // a fixed mask of 6.
            9 -> {
                val content = `f$0` as Function3<Any?, Any?, Any?, Any?>
                val labelScope = `f$1`
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    content.invoke(labelScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Here p1 is a slot index and p2 is that slot's value. Lifecycle callbacks are
            // appended to the vector in the first capture's zze field. Remember observer holders
            // are removed from the writer and handed to forgetting. Recompose scopes are removed
            // and released. Any other value is left alone.
            10 -> {
                val dispatcher = `f$0` as zzky
                val writer = `f$1` as SlotWriter
                val slot = p1 as Int
                if (p2 is ComposeNodeLifecycleCallback) {
                    (dispatcher.zze as MutableVector<Any?>).add(p2)
                } else if (p2 !is ReusableRememberObserverHolder) {
                    if (p2 is RememberObserverHolder) {
                        Updater.removeData(writer, slot, p2)
                        dispatcher.forgetting(p2)
                    } else if (p2 is RecomposeScopeImpl) {
                        Updater.removeData(writer, slot, p2)
                        p2.release()
                    }
                }
                Unit
            }
            11 -> {
                val owner = `f$0` as LifecycleOwner
                val effect = `f$1` as Function1<Any?, Any?>
                val composer = p1 as Composer
                LifecycleResumeEffect(owner, effect, composer, Updater.updateChangedFlags(391))
                Unit
            }
            12 -> {
                val entries = `f$0` as List<Any?>
                val visible = `f$1` as Collection<Any?>
                val composer = p1 as Composer
                PopulateVisibleList(entries, visible, composer, Updater.updateChangedFlags(1))
                Unit
            }
            13 -> {
                val holder = `f$0` as SaveableStateHolder
                val content = `f$1` as ComposableLambdaImpl
                val composer = p1 as Composer
                SaveableStateProvider(holder, content, composer, Updater.updateChangedFlags(1))
                Unit
            }
            // Here p1 is the gesture offset and p2 is the zoom. When onZoom is set, it is told
            // about the zoom at that point first. onTransform then receives the arguments in
            // reverse order: zoom, then offset.
            14 -> {
                val onZoom = `f$0` as Function1<Any?, Any?>?
                val onTransform = `f$1` as Function2<Any?, Any?, Any?>
                val offset = p1 as Offset
                val zoom = p2 as Float
                if (onZoom != null) {
                    onZoom.invoke(Interaction.Zoom(offset.toPoint()))
                }
                onTransform.invoke(zoom, offset)
                Unit
            }
            15 -> {
                val image = `f$0` as Image
                val description = `f$1` as String
                val composer = p1 as Composer
                ProductImageNoBorder_TDGSqEk(image, description, composer, Updater.updateChangedFlags(385))
                Unit
            }
            16 -> {
                val deal = `f$0` as Deal
                val modifier = `f$1` as Modifier
                val composer = p1 as Composer
                EsnDealLayout(deal, modifier, composer, Updater.updateChangedFlags(49))
                Unit
            }
            // Shows a lazy column whose items are spaced 8 apart. The item-building lambda is
            // remembered and rebuilt when the state changes or a different model instance arrives.
            17 -> {
                val state = `f$0` as MutableState<*>
                val model = `f$1` as EsnViewModel
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val arrangement = Arrangement.SpacedAligned(8.0f, true,
                        `ScrollState$$ExternalSyntheticLambda3`(1))
                    // The non-short-circuit or makes both change checks run on every execution.
                    // Each check reads and updates its own slot, so skipping one would shift the
                    // slots that follow.
                    val inputsChanged = composer.changed(state) or composer.changedInstance(model)
                    var content = composer.rememberedValue()
                    if (inputsChanged || content === empty) {
                        content = `ByteChannelsKt$$ExternalSyntheticLambda0`(9, state, model)
                        composer.updateRememberedValue(content)
                    }
                    LazyColumn(null, null, null, arrangement, null, null, false, null,
                        content as Function1<Any?, Any?>, composer, 24576, 495)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val state = `f$0` as SharedAppState
                val model = `f$1` as EsnViewModel
                val composer = p1 as Composer
                EsnCheckScreen(state, model, composer, Updater.updateChangedFlags(1))
                Unit
            }
            19 -> {
                val state = `f$0` as SharedAppState
                val model = `f$1` as HomeViewModel
                val composer = p1 as Composer
                // HomeScreen takes the changed mask and composer before the model and state,
                // unlike the other screen calls here.
                HomeScreen(Updater.updateChangedFlags(1), composer, model, state)
                Unit
            }
            20 -> {
                val attributes = `f$0` as List<Any?>
                val modifier = `f$1` as Modifier
                val composer = p1 as Composer
                AttributeRow(attributes, modifier, composer, Updater.updateChangedFlags(49))
                Unit
            }
            21 -> {
                val listing = `f$0` as Listing
                val modifier = `f$1` as Modifier
                val composer = p1 as Composer
                ListingShareButton(listing, modifier, composer, Updater.updateChangedFlags(1))
                Unit
            }
            22 -> {
                val label = `f$0` as ComposableLambdaImpl
                val content = `f$1` as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                PropertyDetailRow(label, content, composer, Updater.updateChangedFlags(3511))
                Unit
            }
            23 -> {
                val text = `f$0` as String
                val instant = `f$1` as Instant
                val composer = p1 as Composer
                ListingDate(text, instant, composer, Updater.updateChangedFlags(7))
                Unit
            }
            // Here p1 is a Context and p2 is the chosen URIs. This is the only branch that returns
            // something other than Unit: it returns whatever uploadListing returns.
            24 -> {
                val listing = `f$0` as Listing
                val uploading = `f$1` as MutableState<Boolean>
                val context = p1 as Context
                val uris = p2 as Array<Uri>
                // The uploading flag is set before the upload starts, whatever the number of URIs.
                uploading.value = true
                ImageChoosingManager.uploadListing(context, listing.code, uris)
            }
            25 -> {
                val comment = `f$0` as Comment
                val onAction = `f$1` as Function1<Any?, Any?>
                val composer = p1 as Composer
                CommentLayout(comment, onAction, composer, Updater.updateChangedFlags(1))
                Unit
            }
            26 -> {
                val instant = `f$0` as Instant
                val onReport = `f$1` as Function0<Any?>
                val composer = p1 as Composer
                CommentReportString(instant, onReport, composer, Updater.updateChangedFlags(49))
                Unit
            }
            27 -> {
                val state = `f$0` as SharedAppState
                val model = `f$1` as SaleViewModel
                val composer = p1 as Composer
                SaleCommentsScreen(state, model, composer, Updater.updateChangedFlags(1))
                Unit
            }
            28 -> {
                val state = `f$0` as SharedAppState
                val model = `f$1` as ListingViewModel
                val composer = p1 as Composer
                ListingCommentsScreen(state, model, composer, Updater.updateChangedFlags(1))
                Unit
            }
            else -> {
                // Shows an icon button whose click handler is built from the coroutine scope and
                // sheet state. The handler is remembered and rebuilt when either input changes or
                // nothing is stored yet.
                val scope = `f$0` as CoroutineScope
                val sheetState = `f$1` as SheetState
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The plain or is used for the same reason as in branch 17: both change checks
                    // must consume their slots on every run.
                    val inputsChanged = composer.changedInstance(scope) or composer.changed(sheetState)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === empty) {
                        onClick = `ModalBottomSheetKt$$ExternalSyntheticLambda26`(scope, sheetState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    IconButton(onClick as Function0<Unit>, null, false, null, null, filterLambda,
                        composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
