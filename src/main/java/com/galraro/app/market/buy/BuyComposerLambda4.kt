/*
 * Holds five untyped captured values and an integer id, and on each invoke casts the values to the
 * types the chosen branch needs, then either forwards them to a screen composable or composes a
 * small piece of UI inline. The secondary constructors fix ids 2, 5 and 7 and reorder their
 * arguments into the five slots, so those branches must read the slots in the order their
 * constructor stored them. Inline branches share one pattern: decide whether the group may be
 * skipped, remember callbacks in a fixed slot order, then emit the UI. A slot holding the wrong
 * type for its id fails at runtime with ClassCastException.
 */
package com.galraro.app.market.buy

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.adaptive.navigation.DefaultThreePaneScaffoldNavigator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.PainterResources_androidKt
import coil3.`ComponentRegistry$Builder$$ExternalSyntheticLambda2`
import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda1`
import coil3.svg.`SvgDecoder$$ExternalSyntheticLambda0`
import com.google.android.gms.internal.mlkit_vision_barcode.zzsc
import com.galraro.app.market.R
import com.galraro.app.market.esn.EsnCheckComposerLambda7
import com.galraro.app.market.esn.EsnViewModel
import com.galraro.app.market.home.HomeViewModel
import com.galraro.app.market.listing.ListingBottomActionBar
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.login.LoginComposerLambda51
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sale.SaleBottomActionBar
import com.galraro.app.market.sale.SaleComposerLambda34
import com.galraro.app.market.sale.SaleViewModel
import com.galraro.app.market.search.SearchSectionScreen
import com.galraro.app.market.search.SearchSectionViewModel
import com.galraro.app.market.search.SearchViewModel
import com.galraro.app.market.search.`lambda$650814648`
import com.galraro.app.market.section.SectionHomeScreen
import com.galraro.app.market.section.SectionHomeViewModel
import com.galraro.app.market.sell.CreateFormViewModel
import com.galraro.app.market.sell.CreateListingScreen
import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.app.market.view.ScreenComposerLambda7
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument composable callback shared by several screens; [classId] selects what runs,
 * and the captured values [first] to [fifth] mean something different for each id.
 */
class BuyComposerLambda4(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val classId: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Stores text in the second slot and the list pane, detail pane and modifier in the next
     * three, with id 2; the changed argument is not stored, and branch 2 reads the slots back in
     * this order.
     */
    constructor(
        navigator: DefaultThreePaneScaffoldNavigator<*>,
        listPane: ComposableLambdaImpl,
        detailPane: ComposableLambdaImpl,
        modifier: Modifier,
        text: String,
        changed: Int,
    ) : this(navigator, text, listPane, detailPane, modifier, 2)

    /**
     * Keeps the argument order and the caller's id; changed is not stored.
     */
    constructor(
        state: SharedAppState,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        changed: Int,
        classId: Int,
    ) : this(state, second, third, fourth, fifth, classId)

    /**
     * Puts action in the fourth slot and callback in the fifth with id 5; branch 5 swaps them back
     * when it builds BuyComposerLambda9.
     */
    constructor(
        model: SaleViewModel,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        callback: Function1<*, *>,
        action: Function0<*>,
    ) : this(model, firstState, secondState, action, callback, 5)

    /**
     * Moves the state to the first slot and the model to the second, with id 7, matching how
     * branch 7 casts them.
     */
    constructor(
        model: SearchViewModel,
        state: SharedAppState,
        controller: SoftwareKeyboardController,
        query: MutableState<*>,
        expanded: MutableState<*>,
    ) : this(state, model, controller, query, expanded, 7)

    /**
     * composerArg is the composer and changedArg the changed-flags Int; forwarding branches ignore
     * changedArg and pass a fixed mask, while inline branches use it to decide whether to skip.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Composer.Empty is what rememberedValue returns for an unfilled slot, so each remember
        // block below creates its value on first composition, or again when its keys have changed.
        val empty = Composer.Empty
        when (classId) {
            // Forwards to the buy screen with a fixed changed mask from updateChangedFlags(1), the
            // same mask every forwarding branch uses.
            0 -> BuyScreen(
                first as SharedAppState, second as String, third as AddressViewModel,
                fourth as BuyViewModel, fifth as (Any?) -> Unit, composerArg as Composer,
                Updater.updateChangedFlags(1),
            )
            1 -> {
                val modifier = first as Modifier
                val mutableState = second as MutableState<*>
                val content = third as ComposableLambdaImpl
                val textContextMenuProvider = fourth as BasicTextContextMenuProvider
                val onDismiss = fifth as () -> Unit
                val intValue = changedArg as Int
                val composer = composerArg as GapComposer
                // The body runs when the low two bits of changedArg are not 2, or when the
                // composer will not skip; for example changedArg 2 may skip, while 0 or 3 always
                // run. The skip path calls skipToGroupEnd so the slot table stays aligned.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    var rememberedValue: Any? = composer.rememberedValue()
                    // No keys are compared here, so the callback is built once and reused on every
                    // later composition of this group.
                    if (rememberedValue === empty) {
                        rememberedValue = SaleComposerLambda34(mutableState, 6)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The remembered callback is attached as the box's onGloballyPositioned
                    // handler before the modifier is materialized.
                    val onGloballyPositioned =
                        RulerKt.onGloballyPositioned(modifier, rememberedValue as (Any?) -> Unit)
                    // Top-start alignment, with minimum constraints passed on to children; the
                    // policy may come from a shared cache.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val keyHash = composer.compositeKeyHashCode
                    // Folds the 64-bit key hash into an Int by xoring the high half into the low
                    // half; e.g. 0x1_0000_0002 becomes 0x1_0000_0003, whose low 32 bits give 3.
                    val currentCompositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val currentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val materializeModifier = AbsoluteAlignment.materializeModifier(composer, onGloballyPositioned)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Starts the layout node: a new node is created only while inserting,
                    // otherwise the existing one is reused and the setters below update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are applied to the
                    // node in this order, before any child is composed.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, currentCompositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // Content is composed first and the context menu second, both as children of
                    // the node opened above.
                    content.invoke(composer, 0)
                    textContextMenuProvider.ContextMenu(onDismiss, composer, 6)
                    // Closes the node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Passes the slots back in the order the id-2 constructor stored them, moving the text
            // from the second slot to the last position before the composer.
            2 -> zzsc.NavigableListDetailPaneScaffold_E_5xQPI(
                first as DefaultThreePaneScaffoldNavigator<*>, third as ComposableLambdaImpl,
                fourth as ComposableLambdaImpl, fifth as Modifier, second as String, composerArg as Composer,
                Updater.updateChangedFlags(433),
            )
            3 -> {
                val scope = first as CoroutineScope
                val model = second as EsnViewModel
                val intValue = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // When the third state is true a send icon is shown; otherwise an empty group
                    // with a different key is emitted, so the two branches keep separate slots.
                    if ((third as State<*>).value as Boolean) {
                        composer.startReplaceGroup(-1084665884)
                        val painter = PainterResources_androidKt.painterResource(composer, R.drawable.ic_send)
                        // The icon is clickable only when the fourth state's text has at least 14
                        // characters and the fifth state is not Loading; e.g. 13 characters stays
                        // disabled, and 14 characters while Loading is disabled too.
                        val enabled = ((fourth as State<*>).value as String).length >= 14 &&
                            (fifth as State<*>).value as LoadingState != LoadingState.Loading
                        // The non-short-circuit or runs both checks, so each one records its value
                        // in its own slot every time; the click callback is rebuilt when the scope
                        // or model instance changes.
                        val changedInstance = composer.changedInstance(scope) or composer.changedInstance(model)
                        var rememberedValue: Any? = composer.rememberedValue()
                        if (changedInstance || rememberedValue === empty) {
                            rememberedValue = `ComponentRegistry$Builder$$ExternalSyntheticLambda2`(7, scope, model)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        // The remembered callback becomes the click handler, and the enabled flag
                        // computed above turns clicking on or off.
                        IconKt.Icon_ww6aTOc(
                            painter, "Send",
                            ImageKt.`clickable_oSLSa3U$default`(Modifier, enabled, null, rememberedValue as () -> Unit, 14),
                            0L, composer, 56, 8,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1084185384)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards to the listing bottom bar, passing the slots in their stored order.
            4 -> ListingBottomActionBar(
                first as SharedAppState, second as ListingViewModel, third as Listing, fourth as Modifier,
                fifth as () -> Unit, composerArg as Composer, Updater.updateChangedFlags(1),
            )
            5 -> {
                val intValue = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Full-width card with 16 dp padding and 16 dp rounded corners; its content is
                    // a remembered composable lambda wrapping BuyComposerLambda9 with id 5, which
                    // gets the callback from the fifth slot and the action from the fourth.
                    CardKt.Card(
                        OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(Modifier, 1.0f), 16.0f),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0f), null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -989331199,
                            BuyComposerLambda9(
                                first as SaleViewModel, second as State<*>, third as State<*>,
                                fifth as (Any?) -> Unit, fourth as () -> Unit, 5,
                            ),
                            composer,
                        ),
                        composer, 196614, 28,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same shape as branch 4, but for a sale, with a Purchase in the third slot.
            6 -> SaleBottomActionBar(
                first as SharedAppState, second as SaleViewModel, third as Purchase, fourth as Modifier,
                fifth as () -> Unit, composerArg as Composer, Updater.updateChangedFlags(1),
            )
            7 -> {
                val searchViewModel = second as SearchViewModel
                val sharedAppState = first as SharedAppState
                val softwareKeyboardController = third as SoftwareKeyboardController
                val state = fourth as State<*>
                val mutableState = fifth as MutableState<*>
                val intValue = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val searchBarDefaults = SearchBarDefaults
                    // A null query is shown as an empty string.
                    val str = state.value as String? ?: ""
                    val changedInstance = composer.changedInstance(searchViewModel)
                    var rememberedValue: Any? = composer.rememberedValue()
                    // The query-change callback depends only on the view model, so it is rebuilt
                    // only when that instance changes.
                    if (changedInstance || rememberedValue === empty) {
                        rememberedValue = `DiskLruCache$$ExternalSyntheticLambda1`(28, searchViewModel)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onQueryChange = rememberedValue as (Any?) -> Unit
                    // The search callback is rebuilt when the state, model or keyboard controller
                    // changes; the expanded MutableState is captured but not compared.
                    val changedInstance2 = composer.changedInstance(sharedAppState) or
                        composer.changedInstance(searchViewModel) or
                        composer.changed(softwareKeyboardController)
                    var rememberedValue2: Any? = composer.rememberedValue()
                    if (changedInstance2 || rememberedValue2 === empty) {
                        rememberedValue2 = EsnCheckComposerLambda7(
                            sharedAppState, softwareKeyboardController, mutableState, searchViewModel,
                        )
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val onSearch = rememberedValue2 as (Any?) -> Unit
                    // Expanded is read from the fifth slot's state during composition, so a change
                    // to it recomposes this branch.
                    val booleanValue = mutableState.value as Boolean
                    var rememberedValue3: Any? = composer.rememberedValue()
                    // Built once with no keys; it fills the expanded-change parameter.
                    if (rememberedValue3 === empty) {
                        rememberedValue3 = `SvgDecoder$$ExternalSyntheticLambda0`(18)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    // The three remember calls above run in the same order on every composition,
                    // and the slot table depends on that order. The field receives the query, the
                    // query and search callbacks, the expanded flag and the expanded-change
                    // callback, followed by composable lambdas keyed by fixed ids.
                    searchBarDefaults.InputField(
                        str, onQueryChange, onSearch, booleanValue, rememberedValue3 as (Any?) -> Unit, null, false,
                        `lambda$650814648`,
                        Expect_jvmKt.rememberComposableLambda(
                            -684559081, LoginComposerLambda51(sharedAppState, 10), composer,
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            -2019932810, ScreenComposerLambda7(5, searchViewModel, state), composer,
                        ),
                        null, composer, 918577152, 3168,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards to the section search screen; the three String slots go to its parameters
            // in slot order.
            8 -> SearchSectionScreen(
                first as SharedAppState, second as String, third as String, fourth as String,
                fifth as SearchSectionViewModel, composerArg as Composer, Updater.updateChangedFlags(1),
            )
            // Forwards to the section home screen, with its two view models taken from the fourth
            // and fifth slots.
            9 -> SectionHomeScreen(
                first as SharedAppState, second as String, third as String, fourth as SectionHomeViewModel,
                fifth as HomeViewModel, composerArg as Composer, Updater.updateChangedFlags(1),
            )
            else -> CreateListingScreen(
                first as SharedAppState, second as String, third as String, fourth as CreateFormViewModel,
                fifth as (Any?) -> Unit, composerArg as Composer, Updater.updateChangedFlags(1),
            )
        }
        // Every branch ends here with Unit, because the function type returns Any?; any id other
        // than 0 to 9 has already composed the create-listing screen.
        return Unit
    }
}
