/*
 * Builds one three-argument composable body that serves several screens: an address list with a
 * new-address row, a form dropdown field, a listing detail page, an image management grid, a
 * product header, a seller rating prompt, a purchase detail page, and the edit listing scaffold
 * and its action bar. Each secondary constructor fixes a classId and reorders its arguments into
 * five untyped slots. invoke switches on classId and casts those slots back to the types that
 * branch expects, so a constructor's slot order and the casts in its branch must change together.
 * Most branches decide from the changed bits whether to run or skip, emit layout nodes by creating
 * them while inserting and reusing them otherwise, and keep each callback in a remembered slot
 * that is rebuilt only when the values it captures change. Every branch returns Unit.
 */
package com.galraro.app.market.buy

import androidx.compose.animation.core.`Animation$_CC`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.material.icons.filled.AddKt
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.CardKt
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.IconKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.`SnackbarHostKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.TextKt
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda3`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InvertMatrixKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.work.impl.`WorkerUpdater$$ExternalSyntheticLambda2`
import coil3.`ComponentRegistry$Builder$$ExternalSyntheticLambda2`
import com.galraro.app.market.R
import com.galraro.app.market.compose.FormComposerKt
import com.galraro.app.market.compose.RowComposerKt
import com.galraro.app.market.home.`HomeComposerKt$$ExternalSyntheticLambda6`
import com.galraro.app.market.listing.ListingComposerKt
import com.galraro.app.market.listing.`ListingComposerKt$$ExternalSyntheticLambda19`
import com.galraro.app.market.listing.`ListingComposerKt$$ExternalSyntheticLambda5`
import com.galraro.app.market.listing.`ListingComposerKt$$ExternalSyntheticLambda6`
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.listing.photo.VideoGalleryModelKt
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.photo.`ImageManagementComposerKt$$ExternalSyntheticLambda9`
import com.galraro.app.market.photo.`ImageManagementComposerKt$ImageManagementScreen$6$1$1`
import com.galraro.app.market.photo.ImageManagementViewModel
import com.galraro.app.market.product.ProductComposerKt
import com.galraro.app.market.product.ProductViewModel
import com.galraro.app.market.sale.SaleComposerKt
import com.galraro.app.market.sale.`SaleComposerKt$$ExternalSyntheticLambda36`
import com.galraro.app.market.sale.`SaleComposerKt$$ExternalSyntheticLambda38`
import com.galraro.app.market.sale.`SaleComposerKt$$ExternalSyntheticLambda39`
import com.galraro.app.market.sale.`SaleComposerKt$$ExternalSyntheticLambda40`
import com.galraro.app.market.sale.`SaleComposerKt$$ExternalSyntheticLambda57`
import com.galraro.app.market.sale.`SaleComposerKt$$ExternalSyntheticLambda58`
import com.galraro.app.market.sale.`SaleComposerKt$$ExternalSyntheticLambda60`
import com.galraro.app.market.sale.`SaleComposerKt$$ExternalSyntheticLambda7`
import com.galraro.app.market.sale.SaleViewModel
import com.galraro.app.market.sell.EditListingComposerKt
import com.galraro.app.market.sell.`EditListingComposerKt$$ExternalSyntheticLambda5`
import com.galraro.app.market.sell.EditListingViewModel
import com.galraro.app.market.user.UserComposerKt
import com.galraro.app.market.user.address.AddressListComposerKt
import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.app.market.user.edit.EditProfileComposerKt
import com.galraro.sdk.model.Address
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormComponentChoice
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.CoroutineScope
import org.slf4j.MDC

/**
 * Several composable lambdas sharing one class; [classId] selects which body [invoke] runs
 * and how the five captured values are read.
 */
class BuyComposerLambda9(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Edit listing action bar (classId 8). The stored order is listing, scope, controller, model,
     * state, so the controller moves up to the third slot and the model to the fourth. This is the
     * order the else branch of invoke casts, and that branch also runs for any classId outside
     * 0..7.
     */
    constructor(
        listing: Listing?,
        scope: CoroutineScope,
        model: EditListingViewModel,
        state: MutableState<*>,
        controller: NavHostController,
    ) : this(listing, scope, controller, model, state, 8)

    /**
     * Image management grid (classId 3). enabledState is moved to the fifth slot, so the slots
     * read imagesState, model, selectionState, statusState, enabledState, the order branch 3 casts
     * them in.
     */
    constructor(
        enabledState: MutableState<*>,
        imagesState: MutableState<*>,
        model: ImageManagementViewModel,
        selectionState: MutableState<*>,
        statusState: MutableState<*>,
    ) : this(imagesState, model, selectionState, statusState, enabledState, 3)

    /**
     * Edit listing scaffold (classId 7). The loading state moves to the fifth slot behind the
     * error, listing and form states, which is the order invokeEditListingScaffold reads them in.
     */
    constructor(
        model: EditListingViewModel,
        loadingState: MutableState<*>,
        errorState: MutableState<*>,
        listingState: MutableState<*>,
        formState: MutableState<*>,
    ) : this(model, errorState, listingState, formState, loadingState, 7)

    /**
     * Form dropdown field (classId 1). expanded is moved to the fifth slot, and selected and
     * onSelect move up to the third and fourth slots, matching the casts in branch 1.
     */
    constructor(
        component: FormComponent,
        searchText: String?,
        expanded: MutableState<*>,
        selected: MutableState<*>,
        onSelect: Function1<*, *>,
    ) : this(component, searchText, selected, onSelect, expanded, 1)

    /**
     * Product header (classId 4). The filters and product states swap places, so the fourth slot
     * holds filters and the fifth holds product. Branches 0, 2, 5 and 6 have no secondary
     * constructor and are reached only through the primary one with an explicit classId.
     */
    constructor(
        sheetState: SheetState,
        model: ProductViewModel,
        countState: MutableState<*>,
        productState: MutableState<*>,
        filtersState: MutableState<*>,
    ) : this(sheetState, model, countState, filtersState, productState, 4)

    // Scaffold content of the edit listing screen: error banner and the listing form.
    private fun invokeEditListingScaffold(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        // These casts must match the slot order fixed by the classId 7 constructor. A mismatch
        // throws ClassCastException during composition, not at construction.
        val model = first as EditListingViewModel
        val loadingState = fifth as MutableState<*>
        val errorState = second as State<*>
        val listingState = third as State<*>
        val formState = fourth as State<*>
        val padding = receiver as PaddingValues
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When the caller has not yet supplied the padding's bits (bits 1 and 2 both clear), the
        // padding is compared with its last value, and 4 is recorded for changed or 2 for
        // unchanged. For example, changedArg 0 with a new padding becomes 4.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as GapComposer).changed(padding)) 4 else 2)
        }
        // Skipping is considered only when the masked bits are exactly 18: bit 4 set, the padding
        // marked unchanged (2) and bit 0 clear. 16 plus unchanged 2 gives 18 and may skip; 16 plus
        // changed 4 gives 20, which masks to 16 and forces a run.
        val shouldRun = (changed and 0x13) != 18
        val skipBit = changed and 1
        val gapComposer = composer as GapComposer
        // shouldExecute gets the run decision and bit 0. When it returns false, skipToGroupEnd
        // leaves the previously composed column untouched.
        if (gapComposer.shouldExecute(shouldRun, skipBit)) {
            val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, gapComposer, 0)
            val keyHash = gapComposer.compositeKeyHashCode
            // Folds the 64-bit composite key hash into an Int by xoring its high half onto its low
            // half. For example, 0x0000000300000005 gives low half 3 xor 5 = 6.
            val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = gapComposer.currentCompositionLocalScope()
            val companion = Modifier
            val modifier = AbsoluteAlignment.materializeModifier(gapComposer, companion)
            val constructor = ComposeUiNode.Companion.Constructor
            // Opens the column's node. A fresh node is created while the composer is inserting new
            // content; otherwise the existing node at this position is reused. end(true) closes
            // it.
            gapComposer.startReusableNode()
            if (gapComposer.inserting) {
                gapComposer.createNode(constructor)
            } else {
                gapComposer.useNode()
            }
            // The node gets its measure policy, composition locals, key hash and modifier before
            // any child is emitted. Everything composed until end(true) becomes a child of this
            // column.
            Updater.set_impl(gapComposer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(gapComposer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.init_impl(gapComposer, compoundKey, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(gapComposer, modifier, ComposeUiNode.Companion.SetModifier)
            // Reading the loading and error holders here ties this scope to both, so a change to
            // either recomposes the banner and the form below it.
            RowComposerKt.ErrorBanner(loadingState.value as LoadingState?, null, false, null,
                    errorState.value as String?, gapComposer, 0, 14)
            val listing = listingState.value as Listing?
            // A listing waiting for reactivation shows no form.
            val form: Form? = if (listing?.actions?.reactivate == true) {
                null
            } else {
                formState.value as Form?
            }
            // Only the scaffold's bottom inset is passed on, and the other three edges are given
            // as 0, so the form keeps its own top and side layout.
            val formModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f,
                    padding.calculateBottomPadding_D9Ej5fM(), 7)
            // Fees come from model.repo. The two composable slots are built from the listing
            // state, and from the form and listing states. rememberComposableLambda keeps each
            // slot under its fixed key across recompositions.
            FormComposerKt.StandaloneFormLayout(form, model.repo.fees, formModifier,
                    Expect_jvmKt.rememberComposableLambda(1764658159,
                    `HomeComposerKt$$ExternalSyntheticLambda6`(listingState, 5), gapComposer),
                    Expect_jvmKt.rememberComposableLambda(-2082193552,
                    `AppBarKt$$ExternalSyntheticLambda7`(20, formState, listingState), gapComposer), gapComposer,
                    27648, 0)
            // Closes the column node opened above. Each startReusableNode here is paired with
            // exactly one end(true), which keeps the slot table balanced.
            gapComposer.end(true)
        } else {
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on classId. Each branch casts the five slots and the three arguments to its own
     * types, and every branch returns Unit. Branches 7 and else use the same slot layout as the
     * edit listing constructors; all other branches depend on the order passed to the primary
     * constructor.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val companion = Modifier
        // Composer.Empty marks a remembered slot that has never been written. Every remember block
        // below compares against it by identity to decide whether to create its value.
        val empty = Composer.Companion.Empty
        val unit = Unit
        when (classId) {
            // Address list: a column with one clickable box per address, followed by a row for
            // adding a new address. This branch reads no changed bits and never calls
            // skipToGroupEnd, so it composes fully every time it is invoked.
            0 -> {
                val addresses = first as List<Address>
                val model = second as BuyViewModel
                val controller = third as NavHostController
                val addressModel = fourth as AddressViewModel
                // The state holder is not read here; it is captured by every address click
                // callback together with the model and that address.
                val state = fifth as MutableState<*>
                val composer = composerArg as Composer
                val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start,
                        composer, 0)
                val gapComposer = composer as GapComposer
                val keyHash = gapComposer.compositeKeyHashCode
                val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = gapComposer.currentCompositionLocalScope()
                val modifier = AbsoluteAlignment.materializeModifier(composer, companion)
                val constructor = ComposeUiNode.Companion.Constructor
                gapComposer.startReusableNode()
                if (gapComposer.inserting) {
                    gapComposer.createNode(constructor)
                } else {
                    gapComposer.useNode()
                }
                Updater.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                Updater.init_impl(composer, compoundKey, ComposeUiNode.Companion.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                // The loop sits inside a replace group so the number of address boxes may differ
                // between compositions. end(false) after the loop closes it.
                gapComposer.startReplaceGroup(2093686419)
                for (address in addresses) {
                    // The callback is rebuilt only when model or this address is a different
                    // instance. Boolean `or` evaluates both sides, so both comparisons always run
                    // and the number of slots read stays the same.
                    val addressChanged = gapComposer.changedInstance(model) or gapComposer.changedInstance(address)
                    var onAddressClick = gapComposer.rememberedValue()
                    if (addressChanged || onAddressClick === empty) {
                        onAddressClick = `WorkerUpdater$$ExternalSyntheticLambda2`(model, address, state, 13)
                        gapComposer.updateRememberedValue(onAddressClick)
                    }
                    // The box is clickable over its full area. Padding of 16 on the vertical axis
                    // follows clickable in the chain, so the padded space is also part of the
                    // click area.
                    val itemModifier = OffsetKt.`padding_VpY3zN4$default`(ImageKt.`clickable_oSLSa3U$default`(companion,
                            false, null, onAddressClick as Function0<*>, 15), 0.0f, 16.0f, 1)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val itemKeyHash = gapComposer.compositeKeyHashCode
                    val itemCompoundKey = (itemKeyHash xor (itemKeyHash ushr 32)).toInt()
                    val itemLocals = gapComposer.currentCompositionLocalScope()
                    val itemMaterialized = AbsoluteAlignment.materializeModifier(composer, itemModifier)
                    val itemConstructor = ComposeUiNode.Companion.Constructor
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(itemConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, itemLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, itemCompoundKey, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, itemMaterialized, ComposeUiNode.Companion.SetModifier)
                    // AddressLayout draws the address inside its box. The box node is closed right
                    // after, so each address gets its own node.
                    AddressListComposerKt.AddressLayout(address, null, composer, 0, 2)
                    gapComposer.end(true)
                }
                gapComposer.end(false)
                // The new-address row spans the full width. Its click callback is remembered
                // against the controller and addressModel instances.
                val rowFill = SizeKt.fillMaxWidth(companion, 1.0f)
                val addChanged = gapComposer.changedInstance(controller) or gapComposer.changedInstance(addressModel)
                var onAddClick = gapComposer.rememberedValue()
                if (addChanged || onAddClick === empty) {
                    onAddClick = `BuyComposerKt$$ExternalSyntheticLambda12`(controller, addressModel, 0)
                    gapComposer.updateRememberedValue(onAddClick)
                }
                val rowModifier = ImageKt.`clickable_oSLSa3U$default`(rowFill, false, null, onAddClick as Function0<*>, 15)
                val vertical = Alignment.Companion.CenterVertically
                // The row's children are placed from the start edge and centred vertically.
                val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                val rowKeyHash = gapComposer.compositeKeyHashCode
                val rowCompoundKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocals = gapComposer.currentCompositionLocalScope()
                val rowMaterialized = AbsoluteAlignment.materializeModifier(composer, rowModifier)
                val rowConstructor = ComposeUiNode.Companion.Constructor
                gapComposer.startReusableNode()
                if (gapComposer.inserting) {
                    gapComposer.createNode(rowConstructor)
                } else {
                    gapComposer.useNode()
                }
                Updater.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(composer, rowLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                Updater.init_impl(composer, rowCompoundKey, ComposeUiNode.Companion.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, rowMaterialized, ComposeUiNode.Companion.SetModifier)
                // The add icon gets 16 of end padding to separate it from the label text.
                IconKt.Icon_ww6aTOc_2(AddKt.getAdd(), "Add",
                        OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 16.0f, 0.0f, 11), 0L, composer,
                        432, 8)
                // The label is resolved from R.string.new_address through the composer's current
                // resources, so it follows the active locale.
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(composer, R.string.new_address), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                // Two closes: the first ends the row node, the second ends the column node opened
                // at the top of this branch.
                gapComposer.end(true)
                gapComposer.end(true)
                return unit
            }
            // Dropdown field content inside an exposed dropdown menu box: a text field anchored to
            // the menu, and the menu itself, which is open while expanded holds true.
            1 -> {
                val component = first as FormComponent
                val searchText = second as String?
                val expanded = fifth as MutableState<*>
                val selected = third as State<*>
                val onSelect = fourth as Function1<*, *>
                val menuScope = receiver as `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Bit 3 of changed selects how the menu scope is compared. When it is clear, the
                // comparison uses changed (equality); when it is set, it uses changedInstance.
                // Either result is folded in as 4 or 2, as in the other branches.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) (composer as GapComposer).changed(menuScope)
                            else (composer as GapComposer).changedInstance(menuScope)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipBit = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, skipBit)) {
                    // menuAnchor binds the full-width field to this menu scope so the menu is
                    // placed against the field.
                    val modifier = `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.`menuAnchor_2Hz36ac$default`(menuScope,
                            SizeKt.fillMaxWidth(companion, 1.0f))
                    // With no selection, the field is given null text; otherwise it shows the
                    // chosen choice's text. searchText is passed through unchanged.
                    val value = selected.value as FormComponentChoice?
                    FormComposerKt.FormComponentEdittext(component, modifier,
                            value?.text, true,
                            Expect_jvmKt.rememberComposableLambda(-1352035754,
                            `SaleComposerKt$$ExternalSyntheticLambda7`(expanded, 1), gapComposer), null, searchText,
                            gapComposer, 27648, 32)
                    // The menu's open flag is read as a Boolean. The dismiss callback is rebuilt
                    // only when the expanded holder itself changes, not when its value flips.
                    val isExpanded = expanded.value as Boolean
                    val expandedChanged = gapComposer.changed(expanded)
                    var onDismiss = gapComposer.rememberedValue()
                    if (expandedChanged || onDismiss === empty) {
                        onDismiss = `BuyComposerKt$$ExternalSyntheticLambda8`(expanded, 10)
                        gapComposer.updateRememberedValue(onDismiss)
                    }
                    // The last flag shifts the scope's change bits three places into the next
                    // parameter position and adds 6. For example, changed 4 becomes 32 after
                    // shifting and masking, giving 6 or 32 = 38.
                    menuScope.ExposedDropdownMenu_vNxi1II(isExpanded, onDismiss as Function0<*>, null, null, false,
                            null, 0L, 0.0f,
                            Expect_jvmKt.rememberComposableLambda(1103347705,
                            `SnackbarHostKt$$ExternalSyntheticLambda1`(component, selected, expanded, onSelect, 3),
                            gapComposer), gapComposer, 0, 6 or ((changed shl 3) and 0x70))
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            // Listing detail body inside a scaffold: a box holding one scrolling column. The
            // column shows attributes, photos, an upload prompt, details, description, dates, a
            // seller summary and policies, in that order.
            2 -> {
                val listing = first as Listing
                val scope = second as CoroutineScope
                val model = third as ListingViewModel
                val appState = fourth as SharedAppState
                val pagingItems = fifth as LazyPagingItems<*>
                val padding = receiver as PaddingValues
                val composer = composerArg as Composer
                // The padding's change bits are folded in the same way as in the edit listing
                // scaffold, so an unchanged padding with bit 4 set lets the whole page skip.
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as GapComposer).changed(padding)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, changed and 1)) {
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val keyHash = gapComposer.compositeKeyHashCode
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = gapComposer.currentCompositionLocalScope()
                    val modifier = AbsoluteAlignment.materializeModifier(gapComposer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(gapComposer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(gapComposer, compoundKey, setKeyHash)
                    val applyDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(gapComposer, applyDeactivated)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, modifier, setModifier)
                    // The column's children are spaced 12 apart.
                    val spacing = Arrangement.SpacedAligned(12.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(1))
                    // The chain is scroll, then nested scroll interop, then the scaffold padding.
                    // Because the padding comes after scroll, it lies inside the scrolling region
                    // and moves with the content.
                    val scrollModifier = OffsetKt.padding(NestedScrollModifierKt.nestedScroll(ImageKt.`scroll$default`(companion,
                            ImageKt.rememberScrollState(gapComposer), true),
                            InvertMatrixKt.rememberNestedScrollInteropConnection(gapComposer), null), padding)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.Start,
                            gapComposer, 6)
                    val columnKeyHash = gapComposer.compositeKeyHashCode
                    val columnCompoundKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = gapComposer.currentCompositionLocalScope()
                    val columnModifier = AbsoluteAlignment.materializeModifier(gapComposer, scrollModifier)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, columnLocals, setLocals)
                    // Receives the same compound key, key-hash setter and deactivation assertion
                    // that the box node above passes to Updater.init_impl and reconcile_impl.
                    `Animation$_CC`.m(columnCompoundKey, gapComposer, setKeyHash, gapComposer, applyDeactivated)
                    Updater.set_impl(gapComposer, columnModifier, setModifier)
                    // A replace group wraps all of the column's content. It is closed by
                    // end(false) just before the column and box nodes are ended.
                    gapComposer.startReplaceGroup(-1303320203)
                    val variantAttributes = listing.variantAttributes
                    // A listing without variant attributes still gets an AttributeRow, fed an
                    // empty list, with 16 padding on every side.
                    ListingComposerKt.AttributeRow(variantAttributes ?: emptyList(),
                            OffsetKt.padding_3ABfNKs(companion, 16.0f), gapComposer, 48)
                    // The uploading flag starts false and is remembered with no keys. It therefore
                    // survives recompositions even when a different listing instance arrives.
                    var uploadingValue = gapComposer.rememberedValue()
                    if (uploadingValue === empty) {
                        uploadingValue = Updater.`mutableStateOf$default`(false)
                        gapComposer.updateRememberedValue(uploadingValue)
                    }
                    val uploading = uploadingValue as MutableState<*>
                    val images = listing.images
                    // With no images, an empty group is opened and closed; otherwise the carousel
                    // and the disclaimer are composed. The two groups use distinct keys, so
                    // switching between the cases replaces content instead of reusing it.
                    if (images == null) {
                        gapComposer.startReplaceGroup(-630347918)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-630347917)
                        // The carousel gets the paging items currently held in the snapshot list,
                        // alongside the listing's own images.
                        val snapshotItems = pagingItems.itemSnapshotList.items
                        val carouselChanged = gapComposer.changedInstance(appState) or
                                gapComposer.changedInstance(listing) or gapComposer.changedInstance(pagingItems)
                        var onThumbnailClick = gapComposer.rememberedValue()
                        if (carouselChanged || onThumbnailClick === empty) {
                            onThumbnailClick = `SaleComposerKt$$ExternalSyntheticLambda58`(appState, listing,
                                    pagingItems, 1)
                            gapComposer.updateRememberedValue(onThumbnailClick)
                        }
                        VideoGalleryModelKt.ThumbnailCarousel(snapshotItems, images, null,
                                onThumbnailClick as Function1<*, *>, gapComposer, 0)
                        ListingComposerKt.ListingPhotoStockDisclaimer(listing.showPhotoDisclaimer, gapComposer, 0)
                        gapComposer.end(false)
                    }
                    val uploadChanged = gapComposer.changedInstance(scope) or gapComposer.changedInstance(model)
                    var onUploadStart = gapComposer.rememberedValue()
                    if (uploadChanged || onUploadStart === empty) {
                        // The start callback captures the scope, the model and the uploading flag.
                        // The result callback captures the listing and the same flag. ImageUpload
                        // receives both and returns the launcher used by the prompt below.
                        onUploadStart = `WorkerUpdater$$ExternalSyntheticLambda2`(scope, model, uploading, 15)
                        gapComposer.updateRememberedValue(onUploadStart)
                    }
                    val uploadStart = onUploadStart as Function0<*>
                    val listingChanged = gapComposer.changedInstance(listing)
                    var onUploadResult = gapComposer.rememberedValue()
                    if (listingChanged || onUploadResult === empty) {
                        onUploadResult = `GapComposer$$ExternalSyntheticLambda3`(24, listing, uploading)
                        gapComposer.updateRememberedValue(onUploadResult)
                    }
                    val launcher = EditProfileComposerKt.ImageUpload(uploadStart,
                            onUploadResult as Function2<*, *, *>, gapComposer, 48, 4)
                    // The upload prompt is composed only when showPhotoDisclaimer is false. The
                    // other case keeps an empty group under its own key.
                    if (!listing.showPhotoDisclaimer) {
                        gapComposer.startReplaceGroup(-629520155)
                        val currentSeller = listing.currentSeller
                        val actions = listing.actions
                        val modelChanged = gapComposer.changedInstance(model)
                        var onPromptAction = gapComposer.rememberedValue()
                        if (modelChanged || onPromptAction === empty) {
                            onPromptAction = `ListingComposerKt$$ExternalSyntheticLambda5`(model, 0)
                            gapComposer.updateRememberedValue(onPromptAction)
                        }
                        val promptAction = onPromptAction as Function0<*>
                        // The launch callback is rebuilt whenever ImageUpload returns a different
                        // launcher instance, so the prompt never holds a stale launcher.
                        val launcherChanged = gapComposer.changedInstance(launcher)
                        var onLaunchUpload = gapComposer.rememberedValue()
                        if (launcherChanged || onLaunchUpload === empty) {
                            onLaunchUpload = `ListingComposerKt$$ExternalSyntheticLambda6`(launcher, 0)
                            gapComposer.updateRememberedValue(onLaunchUpload)
                        }
                        ListingComposerKt.UploadPhotoPrompt(currentSeller, actions, promptAction,
                                onLaunchUpload as Function0<*>, gapComposer, 0)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-629279905)
                        gapComposer.end(false)
                    }
                    // Details and policies receive the app's navController; description and dates
                    // receive only the listing.
                    ListingComposerKt.ListingAttributeDetails(listing, appState.navController, gapComposer, 6)
                    ListingComposerKt.ListingDescription(listing, gapComposer, 6)
                    ListingComposerKt.ListingDates(listing, gapComposer, 0)
                    val seller = listing.seller
                    val sellerModifier = OffsetKt.padding_3ABfNKs(companion, 12.0f)
                    val sellerChanged = gapComposer.changedInstance(listing) or gapComposer.changedInstance(listing) or
                            gapComposer.changedInstance(appState)
                    var onSellerClick = gapComposer.rememberedValue()
                    if (sellerChanged || onSellerClick === empty) {
                        onSellerClick = `WorkerUpdater$$ExternalSyntheticLambda2`(listing, listing, appState, 16)
                        gapComposer.updateRememberedValue(onSellerClick)
                    }
                    // The seller summary has 12 padding on every side. Its click callback is
                    // remembered against the listing and appState instances.
                    UserComposerKt.UserSummaryLong(seller, sellerModifier, onSellerClick as Function0<*>,
                            gapComposer, 390)
                    ListingComposerKt.ListingPolicies(listing, appState.navController, gapComposer, 6)
                    // Closes the content replace group, then the column node, then the box node,
                    // in the reverse of the order they were opened.
                    gapComposer.end(false)
                    gapComposer.end(true)
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            // Image management grid: a lazy vertical grid whose drag-and-drop state lives in
            // remembered holders that are shared between the pointer handler and the grid content.
            3 -> {
                val enabledState = fifth as MutableState<*>
                val imagesState = first as State<*>
                val model = second as ImageManagementViewModel
                val selectionState = third as MutableState<*>
                val statusState = fourth as State<*>
                val padding = receiver as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Folds the padding's change bits as in the other scaffold branches. The result is
                // reused below when the flags for the grid call are built.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as GapComposer).changed(padding)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipBit = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, skipBit)) {
                    // Eight remembered holders follow, each created once with no keys. Dragged
                    // image and index, and hovered image and index, all start null; drag start and
                    // offset on both axes start at 0. They are read back by slot position, so
                    // their order must stay fixed.
                    val gridState = LazyGridStateKt.rememberLazyGridState(gapComposer)
                    var draggedImageValue = gapComposer.rememberedValue()
                    if (draggedImageValue === empty) {
                        draggedImageValue = Updater.`mutableStateOf$default`(null)
                        gapComposer.updateRememberedValue(draggedImageValue)
                    }
                    val draggedImage = draggedImageValue as MutableState<*>
                    var draggedIndexValue = gapComposer.rememberedValue()
                    if (draggedIndexValue === empty) {
                        draggedIndexValue = Updater.`mutableStateOf$default`(null)
                        gapComposer.updateRememberedValue(draggedIndexValue)
                    }
                    val draggedIndex = draggedIndexValue as MutableState<*>
                    var hoveredImageValue = gapComposer.rememberedValue()
                    if (hoveredImageValue === empty) {
                        hoveredImageValue = Updater.`mutableStateOf$default`(null)
                        gapComposer.updateRememberedValue(hoveredImageValue)
                    }
                    val hoveredImage = hoveredImageValue as MutableState<*>
                    var hoveredIndexValue = gapComposer.rememberedValue()
                    if (hoveredIndexValue === empty) {
                        hoveredIndexValue = Updater.`mutableStateOf$default`(null)
                        gapComposer.updateRememberedValue(hoveredIndexValue)
                    }
                    val hoveredIndex = hoveredIndexValue as MutableState<*>
                    var dragStartXValue = gapComposer.rememberedValue()
                    if (dragStartXValue === empty) {
                        dragStartXValue = ParcelableSnapshotMutableFloatState(0.0f)
                        gapComposer.updateRememberedValue(dragStartXValue)
                    }
                    val dragStartX = dragStartXValue as ParcelableSnapshotMutableFloatState
                    var dragStartYValue = gapComposer.rememberedValue()
                    if (dragStartYValue === empty) {
                        dragStartYValue = ParcelableSnapshotMutableFloatState(0.0f)
                        gapComposer.updateRememberedValue(dragStartYValue)
                    }
                    val dragStartY = dragStartYValue as ParcelableSnapshotMutableFloatState
                    var dragOffsetXValue = gapComposer.rememberedValue()
                    if (dragOffsetXValue === empty) {
                        dragOffsetXValue = ParcelableSnapshotMutableFloatState(0.0f)
                        gapComposer.updateRememberedValue(dragOffsetXValue)
                    }
                    val dragOffsetX = dragOffsetXValue as ParcelableSnapshotMutableFloatState
                    var dragOffsetYValue = gapComposer.rememberedValue()
                    if (dragOffsetYValue === empty) {
                        dragOffsetYValue = ParcelableSnapshotMutableFloatState(0.0f)
                        gapComposer.updateRememberedValue(dragOffsetYValue)
                    }
                    val dragOffsetY = dragOffsetYValue as ParcelableSnapshotMutableFloatState
                    // Adaptive cells fit as many columns of at least 120 as the width allows. For
                    // example, a width of 400 with 12 spacing gives 3 columns, since 3×120+2×12 =
                    // 384 fits and 4 columns would need 516.
                    val cells = GridCells.Adaptive(120.0f)
                    val horizontalSpacing = Arrangement.SpacedAligned(12.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(1))
                    val verticalSpacing = Arrangement.SpacedAligned(12.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(1))
                    // Only 16 of horizontal padding is applied here. The scaffold padding is
                    // passed to the grid separately as content padding.
                    val gridModifier = NestedScrollModifierKt.nestedScroll(OffsetKt.`padding_VpY3zN4$default`(companion,
                            16.0f, 0.0f, 2), InvertMatrixKt.rememberNestedScrollInteropConnection(gapComposer), null)
                    // pointerInput is keyed on the enabled value, so toggling it restarts the
                    // gesture handler. The handler object itself is rebuilt when the enabled
                    // state, grid state, images state or model changes. It receives all eight drag
                    // holders.
                    val pointerKey = enabledState.value as Boolean
                    val pointerChanged = gapComposer.changed(enabledState) or gapComposer.changed(gridState) or
                            gapComposer.changed(imagesState) or gapComposer.changedInstance(model)
                    var pointerHandler = gapComposer.rememberedValue()
                    if (pointerChanged || pointerHandler === empty) {
                        pointerHandler = `ImageManagementComposerKt$ImageManagementScreen$6$1$1`(enabledState,
                                gridState, hoveredImage, dragStartY, dragStartX, hoveredIndex, draggedImage,
                                draggedIndex, dragOffsetX, dragOffsetY, model, imagesState)
                        gapComposer.updateRememberedValue(pointerHandler)
                    }
                    val pointerModifier = SuspendingPointerInputFilterKt.pointerInput(gridModifier, pointerKey,
                            pointerHandler as PointerInputEventHandler)
                    // The grid content is rebuilt when any of its six keyed inputs differs. It
                    // also captures the hovered pair and both offsets, but these are the same
                    // remembered objects every time and are never keys.
                    val contentChanged = gapComposer.changed(selectionState) or gapComposer.changed(enabledState) or
                            gapComposer.changed(imagesState) or gapComposer.changed(statusState) or
                            gapComposer.changed(gridState) or gapComposer.changedInstance(model)
                    var gridContent = gapComposer.rememberedValue()
                    if (contentChanged || gridContent === empty) {
                        gridContent = `ImageManagementComposerKt$$ExternalSyntheticLambda9`(selectionState,
                                enabledState, imagesState, gridState, statusState, hoveredIndex, hoveredImage,
                                dragOffsetY, dragOffsetX, model)
                        gapComposer.updateRememberedValue(gridContent)
                    }
                    // The padding's change bits are shifted nine places into the fourth
                    // parameter's position and combined with fixed bits. For example, changed 4
                    // gives 0x800, so the flag passed is 0x1b0800.
                    MDC.LazyVerticalGrid(cells, pointerModifier, gridState, padding, horizontalSpacing,
                            verticalSpacing, null, false, null, gridContent as Function1<*, *>, gapComposer,
                            ((changed shl 9) and 0x1c00) or 0x1b0000, 912)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            // Product header: no receiver is used and no bit is folded in for it, so the run test
            // is (changed and 0x11) != 16. Skipping is possible only with bit 4 set and bit 0
            // clear.
            4 -> {
                val sheetState = first as SheetState
                val model = second as ProductViewModel
                val countState = third as State<*>
                val productState = fifth as State<*>
                val filtersState = fourth as State<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val shouldRun = (changed and 0x11) != 16
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, changed and 1)) {
                    // The count falls back in steps: the count state if it is non-null, else the
                    // product's listingCount, else 0. For example, a null count with a product
                    // whose listingCount is 7 gives 7; both null give 0.
                    val value = countState.value as Int?
                    val listingCount: Int
                    if (value != null) {
                        listingCount = value
                    } else {
                        val product = productState.value as Product?
                        val count: Int? = if (product != null) {
                            product.listingCount
                        } else {
                            null
                        }
                        listingCount = count ?: 0
                    }
                    // All three state values are read while composing this scope, so a change to
                    // the count, the product or the filters recomposes the header.
                    ProductComposerKt.ProductScrolledHeader(sheetState, listingCount, model,
                            filtersState.value as HashMap<*, *>?, gapComposer, 384)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            // Seller rating content: a centred, padded column with a headline, a row of two rating
            // buttons, a comment field and an end-aligned row of two text buttons. Like branch 4,
            // it folds in no receiver bits.
            5 -> {
                val model = first as SaleViewModel
                val ratingState = second as State<*>
                val commentState = third as State<*>
                val onSubmit = fourth as Function1<*, *>
                val onDismiss = fifth as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val shouldRun = (changed and 0x11) != 16
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, changed and 1)) {
                    // The column fills the width, has 16 padding on all sides and centres its
                    // children horizontally.
                    val outerModifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f)
                    val horizontal = Alignment.Companion.CenterHorizontally
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, horizontal, gapComposer, 48)
                    val keyHash = gapComposer.compositeKeyHashCode
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = gapComposer.currentCompositionLocalScope()
                    val columnModifier = AbsoluteAlignment.materializeModifier(gapComposer, outerModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(gapComposer, compoundKey, setKeyHash)
                    val applyDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(gapComposer, applyDeactivated)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, columnModifier, setModifier)
                    // The headline style is read from LocalTypography, so it follows the current
                    // theme's headlineSmall.
                    TextKt.Text_Nvy7gAk("How did the seller do?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                            0, 0, null,
                            (gapComposer.consume(TypographyKt.LocalTypography) as Typography).headlineSmall,
                            gapComposer, 6, 0, 131070)
                    val ratingRowPadding = OffsetKt.padding_3ABfNKs(companion, 16.0f)
                    // The two rating buttons are spaced 56 apart and aligned to the top of the
                    // row.
                    val ratingSpacing = Arrangement.SpacedAligned(56.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(1))
                    val vertical = Alignment.Companion.Top
                    val ratingRowPolicy = RowKt.rowMeasurePolicy(ratingSpacing, vertical, gapComposer, 6)
                    val ratingKeyHash = gapComposer.compositeKeyHashCode
                    val ratingCompoundKey = (ratingKeyHash xor (ratingKeyHash ushr 32)).toInt()
                    val ratingLocals = gapComposer.currentCompositionLocalScope()
                    val ratingRowModifier = AbsoluteAlignment.materializeModifier(gapComposer, ratingRowPadding)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, ratingRowPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, ratingLocals, setLocals)
                    `Animation$_CC`.m(ratingCompoundKey, gapComposer, setKeyHash, gapComposer, applyDeactivated)
                    Updater.set_impl(gapComposer, ratingRowModifier, setModifier)
                    // Each rating button has its own remembered callback slot. Both key on the
                    // model and ratingState and differ only in the last argument they capture (0
                    // and 1), as do their icon lambdas (0 and 6).
                    val firstRatingChanged = gapComposer.changedInstance(model) or gapComposer.changed(ratingState)
                    var onFirstRating = gapComposer.rememberedValue()
                    if (firstRatingChanged || onFirstRating === empty) {
                        onFirstRating = `SaleComposerKt$$ExternalSyntheticLambda39`(model, ratingState, 0)
                        gapComposer.updateRememberedValue(onFirstRating)
                    }
                    CardKt.IconButton(onFirstRating as Function0<*>, null, false, null, null,
                            Expect_jvmKt.rememberComposableLambda(-229747847,
                            `SaleComposerKt$$ExternalSyntheticLambda40`(ratingState, 0), gapComposer), gapComposer,
                            1572864, 62)
                    val secondRatingChanged = gapComposer.changedInstance(model) or gapComposer.changed(ratingState)
                    var onSecondRating = gapComposer.rememberedValue()
                    if (secondRatingChanged || onSecondRating === empty) {
                        onSecondRating = `SaleComposerKt$$ExternalSyntheticLambda39`(model, ratingState, 1)
                        gapComposer.updateRememberedValue(onSecondRating)
                    }
                    CardKt.IconButton(onSecondRating as Function0<*>, null, false, null, null,
                            Expect_jvmKt.rememberComposableLambda(-693245136,
                            `SaleComposerKt$$ExternalSyntheticLambda40`(ratingState, 6), gapComposer), gapComposer,
                            1572864, 62)
                    // Closes the rating row before the comment field, so the field becomes a child
                    // of the column rather than of the row.
                    gapComposer.end(true)
                    // The field shows only what commentState currently holds. Edits go to a
                    // callback built from the model, which is rebuilt when the model instance
                    // changes.
                    val comment = commentState.value as String?
                    val modelChanged = gapComposer.changedInstance(model)
                    var onCommentChange = gapComposer.rememberedValue()
                    if (modelChanged || onCommentChange === empty) {
                        onCommentChange = `SaleComposerKt$$ExternalSyntheticLambda36`(model, 2)
                        gapComposer.updateRememberedValue(onCommentChange)
                    }
                    // The comment field takes 80% of the column's width.
                    CardKt.OutlinedTextField(comment, onCommentChange as Function1<*, *>,
                            SizeKt.fillMaxWidth(companion, 0.8f), false, false, null, null,
                            SaleComposerKt.`lambda$508835440`, null, false, null, null, null, false, 0, 0, null, null,
                            gapComposer, 12583296, 8388472)
                    val end = Alignment.Companion.End
                    // HorizontalAlignElement with End pushes the button row to the column's end
                    // edge, and the row gets 16 of top padding.
                    val buttonRowPadding = OffsetKt.`padding_qDBjuR0$default`(HorizontalAlignElement(end),
                            0.0f, 16.0f, 0.0f, 0.0f, 13)
                    val buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(16.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(1)), vertical, gapComposer, 6)
                    val buttonKeyHash = gapComposer.compositeKeyHashCode
                    val buttonCompoundKey = (buttonKeyHash xor (buttonKeyHash ushr 32)).toInt()
                    val buttonLocals = gapComposer.currentCompositionLocalScope()
                    val buttonRowModifier = AbsoluteAlignment.materializeModifier(gapComposer, buttonRowPadding)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, buttonRowPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, buttonLocals, setLocals)
                    `Animation$_CC`.m(buttonCompoundKey, gapComposer, setKeyHash, gapComposer, applyDeactivated)
                    Updater.set_impl(gapComposer, buttonRowModifier, setModifier)
                    // The first button captures onSubmit and onDismiss; the second captures the
                    // model and onDismiss. Each callback is rebuilt only when one of the values it
                    // captures changes.
                    val callbacksChanged = gapComposer.changed(onSubmit) or gapComposer.changed(onDismiss)
                    var onFirstButton = gapComposer.rememberedValue()
                    if (callbacksChanged || onFirstButton === empty) {
                        onFirstButton = `ComponentRegistry$Builder$$ExternalSyntheticLambda2`(24, onSubmit, onDismiss)
                        gapComposer.updateRememberedValue(onFirstButton)
                    }
                    // Both text buttons use 16 of content padding on every side.
                    CardKt.TextButton(onFirstButton as Function0<*>, null, false, null, null, null,
                            PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f), SaleComposerKt.`lambda$82909135`,
                            gapComposer, 817889280, 382)
                    val secondButtonChanged = gapComposer.changedInstance(model) or gapComposer.changed(onDismiss)
                    var onSecondButton = gapComposer.rememberedValue()
                    if (secondButtonChanged || onSecondButton === empty) {
                        onSecondButton = `SaleComposerKt$$ExternalSyntheticLambda38`(model, onDismiss, 1)
                        gapComposer.updateRememberedValue(onSecondButton)
                    }
                    CardKt.TextButton(onSecondButton as Function0<*>, null, false, null, null, null,
                            PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f), SaleComposerKt.`lambda$169853446`,
                            gapComposer, 817889280, 382)
                    // Closes the button row, then the outer column.
                    gapComposer.end(true)
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            // Purchase detail body inside a scaffold: a box containing a full-size column, with
            // the order status above a weighted lazy list, and a modal sheet that is composed
            // while showSheet holds true.
            6 -> {
                val model = first as SaleViewModel
                val sheetState = second as SheetState
                val purchase = third as Purchase
                val appState = fourth as SharedAppState
                val showSheet = fifth as State<*>
                val padding = receiver as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as GapComposer).changed(padding)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipBit = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, skipBit)) {
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val keyHash = gapComposer.compositeKeyHashCode
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = gapComposer.currentCompositionLocalScope()
                    val boxModifier = AbsoluteAlignment.materializeModifier(gapComposer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(gapComposer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(gapComposer, compoundKey, setKeyHash)
                    val applyDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(gapComposer, applyDeactivated)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, boxModifier, setModifier)
                    // The column fills the whole box, so the list's weight can take the height
                    // left after the order status.
                    val fillSize = SizeKt.FillWholeMaxSize
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top,
                            Alignment.Companion.Start, gapComposer, 0)
                    val columnKeyHash = gapComposer.compositeKeyHashCode
                    val columnCompoundKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = gapComposer.currentCompositionLocalScope()
                    val columnModifier = AbsoluteAlignment.materializeModifier(gapComposer, fillSize)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, columnLocals, setLocals)
                    `Animation$_CC`.m(columnCompoundKey, gapComposer, setKeyHash, gapComposer, applyDeactivated)
                    Updater.set_impl(gapComposer, columnModifier, setModifier)
                    SaleComposerKt.OrderStatus(purchase, appState.navController, gapComposer, 0)
                    // The list's content padding is 16 on both sides, none at the top, and the
                    // scaffold's bottom inset at the bottom, so the last item can scroll above
                    // that inset.
                    val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(16.0f, 0.0f, 16.0f,
                            padding.calculateBottomPadding_D9Ej5fM(), 2)
                    val spacing = Arrangement.SpacedAligned(12.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(1))
                    // Weight 1 with fill true gives the list all the remaining height of the
                    // column.
                    val listModifier = NestedScrollModifierKt.nestedScroll(companion,
                            InvertMatrixKt.rememberNestedScrollInteropConnection(gapComposer), null)
                            .then(LayoutWeightElement(1.0f, true))
                    // The list content is rebuilt when the purchase, appState or model instance
                    // changes.
                    val listChanged = gapComposer.changedInstance(purchase) or gapComposer.changedInstance(appState) or
                            gapComposer.changedInstance(model)
                    var listContent = gapComposer.rememberedValue()
                    if (listChanged || listContent === empty) {
                        listContent = `SaleComposerKt$$ExternalSyntheticLambda58`(purchase, appState, model, 0)
                        gapComposer.updateRememberedValue(listContent)
                    }
                    LazyDslKt.LazyColumn(listModifier, null, contentPadding, spacing, null, null, false, null,
                            listContent as Function1<*, *>, gapComposer, 24576, 490)
                    // Closes the column, then the box. The sheet below is emitted after both of
                    // them.
                    gapComposer.end(true)
                    gapComposer.end(true)
                    // The sheet is composed only while showSheet holds true. The false branch
                    // keeps an empty group under a different key, so toggling the flag swaps the
                    // content.
                    if (showSheet.value as Boolean) {
                        gapComposer.startReplaceGroup(848677070)
                        val modelChanged = gapComposer.changedInstance(model)
                        var onDismissSheet = gapComposer.rememberedValue()
                        if (modelChanged || onDismissSheet === empty) {
                            onDismissSheet = `SaleComposerKt$$ExternalSyntheticLambda57`(model, 1)
                            gapComposer.updateRememberedValue(onDismissSheet)
                        }
                        val dismissSheet = onDismissSheet as Function0<*>
                        val sheetProperties = `SaleComposerKt$$ExternalSyntheticLambda60`(0)
                        val sheetContent = Expect_jvmKt.rememberComposableLambda(-662774422,
                                `AppBarKt$$ExternalSyntheticLambda7`(18, appState, model), gapComposer)
                        // The sheet is driven by the SheetState from the second slot. Its dismiss
                        // callback is remembered against the model instance.
                        ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(dismissSheet, null, sheetState, 0.0f, false, null,
                                0L, 0L, 0L, SaleComposerKt.`_lambda$_1936819273`, sheetProperties, null, sheetContent,
                                gapComposer, 24576, 3078, 5098)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(849141233)
                        gapComposer.end(false)
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            7 -> return invokeEditListingScaffold(receiver, composerArg, changedArg)
            else -> {
                // Edit listing action bar: up to three tooltip-wrapped actions chosen by the
                // listing's action flags, then one tooltip action that is always shown. The run
                // test uses the same 0x11 and 16 mask as branches 4 and 5.
                val listing = first as Listing?
                val scope = second as CoroutineScope
                val model = fourth as EditListingViewModel
                val state = fifth as State<*>
                val controller = third as NavHostController
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val shouldRun = (changed and 0x11) != 16
                val skipBit = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, skipBit)) {
                    // A null listing or null actions counts as false, so in that case only the
                    // final tooltip appears. Each flag is checked on its own, so deactivate,
                    // reactivate and extend can appear in any combination.
                    if (listing?.actions?.deactivate == true) {
                        // Each conditional block has distinct keys for its shown branch and its
                        // empty branch. The empty branch still opens and closes a group, so
                        // everything after it stays at the same position.
                        gapComposer.startReplaceGroup(-1035475703)
                        // Each tooltip remembers its own tooltip state at its own position, so no
                        // state is shared between actions.
                        val tooltipState = TooltipKt.rememberTooltipState(gapComposer)
                        // The three conditional actions use the same lambda type with the scope,
                        // model and state, and differ only in the last argument (1, 2, 3).
                        TooltipKt.TooltipBox(TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(gapComposer, 0),
                                EditListingComposerKt.`_lambda$_1108503447`, tooltipState, null, false,
                                Expect_jvmKt.rememberComposableLambda(265706625,
                                `EditListingComposerKt$$ExternalSyntheticLambda5`(scope, model, state, 1),
                                gapComposer), gapComposer, 100663344, 248)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-1034645399)
                        gapComposer.end(false)
                    }
                    if (listing?.actions?.reactivate == true) {
                        gapComposer.startReplaceGroup(-1034559994)
                        val tooltipState = TooltipKt.rememberTooltipState(gapComposer)
                        TooltipKt.TooltipBox(TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(gapComposer, 0),
                                EditListingComposerKt.`lambda$1293227794`, tooltipState, null, false,
                                Expect_jvmKt.rememberComposableLambda(-940820182,
                                `EditListingComposerKt$$ExternalSyntheticLambda5`(scope, model, state, 2),
                                gapComposer), gapComposer, 100663344, 248)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-1033726807)
                        gapComposer.end(false)
                    }
                    if (listing?.actions?.extend == true) {
                        gapComposer.startReplaceGroup(-1033644874)
                        val tooltipState = TooltipKt.rememberTooltipState(gapComposer)
                        TooltipKt.TooltipBox(TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(gapComposer, 0),
                                EditListingComposerKt.`_lambda$_1204289039`, tooltipState, null, false,
                                Expect_jvmKt.rememberComposableLambda(856630281,
                                `EditListingComposerKt$$ExternalSyntheticLambda5`(scope, model, state, 3),
                                gapComposer), gapComposer, 100663344, 248)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-1032796311)
                        gapComposer.end(false)
                    }
                    // The final action is composed unconditionally and captures the controller and
                    // the listing, which may be null.
                    val tooltipState = TooltipKt.rememberTooltipState(gapComposer)
                    TooltipKt.TooltipBox(TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(gapComposer, 0),
                            EditListingComposerKt.`_lambda$_1936350428`, tooltipState, null, false,
                            Expect_jvmKt.rememberComposableLambda(1480403260,
                            `ListingComposerKt$$ExternalSyntheticLambda19`(controller, listing), gapComposer),
                            gapComposer, 100663344, 248)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
