/*
 * Packs ten bodies into one three-argument function object, and classId picks which body runs.
 * Nine of them are Compose content blocks: a dropdown menu, a column with weighted spacers,
 * image-management icon buttons, filter chips, sale photos, a trade-in filter sheet, theme and
 * login settings rows, and a constraint layout. The tenth clips a carousel item's shape into a
 * path. The three captures are fixed at construction and cast inside invoke to the types the
 * chosen case expects, so a classId paired with the wrong captures fails with ClassCastException.
 * For the composable cases the second argument is the composer and the third the changed-flags
 * mask, and each such case either runs its body or skips to its group end.
 */
package com.galraro.app.market.sale

import android.content.res.Resources
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.`Animation$_CC`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.carousel.CarouselItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.work.impl.`WorkerUpdater$$ExternalSyntheticLambda2`
import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda1`
import com.google.accompanist.flowlayout.`FlowKt$Flow$1$1`
import com.google.accompanist.flowlayout.`FlowKt$FlowRow$1`
import com.galraro.app.market.R
import com.galraro.app.market.buy.BuyComposerKt_ExternalSyntheticLambda8
import com.galraro.app.market.buy.BuyComposerKt_ListingCheckoutReview_lambda3_inlined_ConstraintLayout5
import com.galraro.app.market.listing.filter.ProductFilterKt
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.photo.ImageManagementComposerKt_ExternalSyntheticLambda10
import com.galraro.app.market.photo.ImageManagementViewModel
import com.galraro.app.market.product.ProductComposerKt
import com.galraro.app.market.sell.tradein.TradeinViewModel
import com.galraro.app.market.settings.SettingsComposerKt
import com.galraro.app.market.settings.SettingsViewModel
import com.galraro.app.market.summary.BrowseSummaryComposerKt_BrowseLayoutTall_inlined_ConstraintLayout3
import com.galraro.app.market.user.UserComposerKt_ExternalSyntheticLambda33
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.Purchase
import io.ktor.http.`URLParserKt$$ExternalSyntheticLambda0`

/**
 * Several three-argument composable lambdas sharing one class; [classId] selects which one runs.
 */
class SaleComposerKt_ExternalSyntheticLambda49(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    // The boolean only tells this overload apart; here the third capture comes before the second.
    constructor(classId: Int, firstCapture: Any?, thirdCapture: Any?, secondCapture: Any?, flag: Boolean) :
        this(firstCapture, secondCapture, thirdCapture, classId)

    /**
     * Ignores p1 except in case 1 and the fallback, where it is the column scope; case 2 instead
     * reads the three arguments as path, size and layout direction. Every case returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // rememberedValue returns this sentinel for a slot that was never written, which is how
        // each remember step below tells a first composition from a stored value.
        val empty = Composer.Companion.Empty
        // Any classId above 8, or below 0, falls through to the constraint-layout body at the end.
        when (classId) {
            0 -> {
                // Each element must be a Pair, because the loop casts every entry and throws on
                // anything else.
                val items = firstCapture as ArrayList<*>
                val viewModel = secondCapture as SaleViewModel
                val menuExpanded = thirdCapture as MutableState<*>
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                // The mask test and the force bit in bit 0 let the composer skip this body when
                // its inputs are reported unchanged; skipToGroupEnd then keeps the previously
                // emitted items.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    for (entry in items) {
                        val pair = entry as Pair<*, *>
                        // The label lambda is remembered under a fixed key, so the same instance
                        // is reused across recompositions and only its captured pair is refreshed.
                        val text = Expect_jvmKt.rememberComposableLambda(969027190,
                            `URLParserKt$$ExternalSyntheticLambda0`(4, pair), composer)
                        // Non-short-circuit `or` makes all three changed checks run every time, so
                        // each one consumes and updates its own slot even when an earlier one is
                        // already true.
                        val changed = composer.changedInstance(viewModel) or composer.changed(pair) or
                                composer.changed(menuExpanded)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            // The click callback is rebuilt only when the view model instance, the
                            // pair or the menu state changes; otherwise the stored instance is
                            // reused.
                            onClick = `WorkerUpdater$$ExternalSyntheticLambda2`(viewModel, pair, menuExpanded, 21)
                            composer.updateRememberedValue(onClick)
                        }
                        // Remember slots are taken in call order, so with three pairs the loop
                        // uses three label slots and three callback slots, matched by position.
                        AndroidMenu_androidKt.DropdownMenuItem(text, onClick as Function0<Unit>, null, false, null,
                            null, composer, 6)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val leading = firstCapture as Function2<Composer, Int, Unit>
                val arrangement = secondCapture as Arrangement.Vertical
                val trailing = thirdCapture as Function2<Composer, Int, Unit>
                // The receiver scope matters here because the weighted spacers are built from it.
                val scope = p1 as ColumnScopeInstance
                val composer = p2 as GapComposer
                var changedFlags = p3 as Int
                // When the caller sent no stability bits for the scope (bits 1 and 2 both zero),
                // the scope is compared now, recording 4 for changed or 2 for unchanged.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(scope)) 4 else 2
                }
                // Here 0x13 also covers the scope bits, so the body is skipped only when the scope
                // is unchanged and the force bit is clear.
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    // The leading block is always drawn first, whatever the arrangement.
                    leading.invoke(composer, 0)
                    val center = OffsetKt.Center
                    // Center or Bottom put a weighted spacer above the trailing block. Bottom
                    // alone pushes the trailing block to the bottom; Center adds a second spacer
                    // below it (next branch), which leaves it midway in the free space. Any other
                    // arrangement adds no spacers.
                    if (arrangement != center && arrangement != OffsetKt.Bottom) {
                        // The spacer branch and the empty branch use different group keys, so
                        // switching arrangements replaces the group instead of mismatching its
                        // slots.
                        composer.startReplaceGroup(-1816801673)
                    } else {
                        composer.startReplaceGroup(-1782399020)
                        OffsetKt.Spacer(composer, `Animation$_CC`.`weight$default`(scope))
                    }
                    // Closes whichever replace group the branch above opened; every start needs
                    // this matching end.
                    composer.end(false)
                    // The trailing block sits between the two optional spacers, so their weights
                    // decide where it lands.
                    trailing.invoke(composer, 0)
                    // Only Center adds the spacer below; Bottom already ended with the trailing
                    // block pinned low.
                    if (arrangement == center) {
                        composer.startReplaceGroup(-1782236332)
                        OffsetKt.Spacer(composer, `Animation$_CC`.`weight$default`(scope))
                    } else {
                        composer.startReplaceGroup(-1816801673)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val itemScope = firstCapture as CarouselItemScopeImpl
                val shape = secondCapture as Shape
                val density = thirdCapture as Density
                val path = p1 as AndroidPath
                val size = p2 as Size
                val direction = p3 as LayoutDirection
                // Clips the item's mask rectangle to the drawing area. Example: size 100×200 and
                // mask (-10, 0, 50, 200) gives the rectangle (0, 0, 50, 200).
                val rect = (itemScope.itemInfo.`maskRectState$delegate`.value as Rect)
                    .intersect(RectKt.Rect_tz77jQw(0L, size.packedValue))
                // The outline is built at the origin with the clipped rectangle's size, so it must
                // be moved to the rectangle's corner afterwards.
                ColorKt.addOutline(path, shape.createOutline_Pq9zytI(rect.getSize_NH_jbRc(), direction, density))
                // For the example above, left and top are both 0, so the offset is zero and the
                // path does not move.
                val left = rect.left
                val top = rect.top
                // Packs left into the high and top into the low 32 bits of the offset
                path.translate_k_4lQ0M((top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32))
            }

            3 -> {
                // The first icon button is paired with the third capture and the second with the
                // second capture.
                val viewModel = firstCapture as ImageManagementViewModel
                val firstIconState = thirdCapture as MutableState<*>
                val secondIconState = secondCapture as MutableState<*>
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                // Same skip rule as case 0; when skipped, both buttons keep their previous output.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // Only the view model instance keys this callback; the icon states are read
                    // inside the content lambdas, so they are not keys here.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onFirstClick = composer.rememberedValue()
                    if (viewModelChanged || onFirstClick === empty) {
                        // The second argument, 0 here and 1 below, is what makes the two click
                        // callbacks differ.
                        onFirstClick = ImageManagementComposerKt_ExternalSyntheticLambda10(viewModel, 0)
                        composer.updateRememberedValue(onFirstClick)
                    }
                    // The content lambda is remembered under its own fixed key, so each button
                    // keeps a stable content instance.
                    CardKt.IconButton(onFirstClick as Function0<Unit>, null, false, null, null,
                        Expect_jvmKt.rememberComposableLambda(1346084007,
                            SaleComposerKt_ExternalSyntheticLambda7(firstIconState, 4), composer), composer, 1572864,
                        62)
                    // The second button checks the view model again because each changed call
                    // consumes a separate slot in call order.
                    val viewModelChangedAgain = composer.changedInstance(viewModel)
                    var onSecondClick = composer.rememberedValue()
                    if (viewModelChangedAgain || onSecondClick === empty) {
                        onSecondClick = ImageManagementComposerKt_ExternalSyntheticLambda10(viewModel, 1)
                        composer.updateRememberedValue(onSecondClick)
                    }
                    CardKt.IconButton(onSecondClick as Function0<Unit>, null, false, null, null,
                        Expect_jvmKt.rememberComposableLambda(-1433760610,
                            SaleComposerKt_ExternalSyntheticLambda7(secondIconState, 5), composer), composer, 1572864,
                        62)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val option = firstCapture as FilterOption
                // A null set means nothing is selected, so every chip renders unselected.
                val selectedSlugs = secondCapture as Set<String?>?
                val onSelect = thirdCapture as Function2<Any?, Any?, Unit>
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // One chip per choice, in list order. Each iteration takes its own remember
                    // slot by position, and because the property is one of the keys, a reordered
                    // list rebuilds the callbacks.
                    option.choices.forEachIndexed { _, property ->
                        val contains = if (selectedSlugs != null) {
                            selectedSlugs.contains(property.slug)
                        } else {
                            false
                        }
                        val name = property.name
                        // The selected flag is a key, so toggling a chip rebuilds its callback
                        // with the new state captured.
                        val changed = composer.changed(contains) or composer.changed(onSelect) or
                                composer.changedInstance(property)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            // The callback captures the selected state at build time together with
                            // the handler and the property it reports.
                            onClick = UserComposerKt_ExternalSyntheticLambda33(contains, onSelect, property)
                            composer.updateRememberedValue(onClick)
                        }
                        // The chip shows the choice name and its computed selected state.
                        ProductComposerKt.FilterChoice(name, contains, onClick as Function0<Unit>, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val purchase = firstCapture as Purchase
                // The second and third captures are cast the other way round from case 0, so
                // constructors for this case must put the SharedAppState third.
                val appState = thirdCapture as SharedAppState
                val viewModel = secondCapture as SaleViewModel
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // The photos view is given the navigation controller taken from the shared app
                    // state at this composition.
                    SaleComposerKt.SalePhotos(purchase, appState.navController, viewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val sheetState = firstCapture as SheetState
                val viewModel = secondCapture as TradeinViewModel
                // The filter list is read through the state inside the body, so a change to it
                // triggers recomposition of this block.
                val filtersState: State<*> = thirdCapture as MutableState<*>
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // Expects a list of FilterOption; any other value fails the cast.
                    val filters = filtersState.value as List<FilterOption>
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onChange = composer.rememberedValue()
                    // Only the view model instance keys the change handler, so a new filter list
                    // reuses the same handler.
                    if (viewModelChanged || onChange === empty) {
                        onChange = `DiskLruCache$$ExternalSyntheticLambda1`(29, viewModel)
                        composer.updateRememberedValue(onChange)
                    }
                    // The sheet state, current filters and handler are passed on together; this
                    // block draws no UI of its own.
                    ProductFilterKt.ProductFilter(sheetState, filters, onChange as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val viewModel = firstCapture as SettingsViewModel
                val themeKeyState = secondCapture as State<*>
                val dialogVisible = thirdCapture as MutableState<*>
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // Resources come from the composition local, so both arrays follow the current
                    // configuration.
                    val resourcesLocal = AndroidCompositionLocals_androidKt.LocalResources
                    // Keys and display names are matched by position: the name shown for a key is
                    // at that key's index in the second array.
                    val themeKeys = (composer.consume(resourcesLocal) as Resources)
                        .getStringArray(R.array.preferences_theme_keys)
                    val themeNames = (composer.consume(resourcesLocal) as Resources)
                        .getStringArray(R.array.preferences_theme_display)
                    // The stored index is recomputed only when the current theme key value
                    // changes. Example: if the key is the third entry of the keys array, the index
                    // becomes 2 and the third display name is shown.
                    val themeKeyChanged = composer.changed(themeKeyState.value as String)
                    var selectedIndexValue = composer.rememberedValue()
                    if (themeKeyChanged || selectedIndexValue === empty) {
                        selectedIndexValue = Updater.`mutableStateOf$default`(
                            themeKeys.indexOf(themeKeyState.value as String))
                        composer.updateRememberedValue(selectedIndexValue)
                    }
                    val selectedIndex: State<*> = selectedIndexValue as MutableState<*>
                    val modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
                    var onRowClick = composer.rememberedValue()
                    // No key is needed because the callback captures only the dialog state object,
                    // whose identity does not change.
                    if (onRowClick === empty) {
                        onRowClick = BuyComposerKt_ExternalSyntheticLambda8(dialogVisible, 25)
                        composer.updateRememberedValue(onRowClick)
                    }
                    // The row is clickable across its full width, at least 56 tall, with 16
                    // horizontal and 4 vertical padding.
                    val rowModifier = OffsetKt.padding_VpY3zN4(SizeKt.`heightIn_VpY3zN4$default`(
                        ImageKt.`clickable_oSLSa3U$default`(modifier, false, null, onRowClick as Function0<Unit>, 15),
                        56.0f, 2), 16.0f, 4.0f)
                    // A vertically centered, start-aligned column holds the title and the current
                    // theme name.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Center,
                        Alignment.Companion.Start, composer, 6)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit hash into 32 bits. Example: 0x0000000100000002 gives 1 xor
                    // 2 = 3.
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(composer, rowModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // On first insertion a new layout node is created; on later passes the
                    // existing node is reused and its properties are updated below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are pushed to the
                    // node in this order before its children are emitted.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(composer, R.string.pref_name_theme),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    // The second text uses the small body style from the current typography for
                    // the selected theme's name.
                    TextKt.Text_Nvy7gAk(themeNames[(selectedIndex.value as Number).toInt()], null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(TypographyKt.LocalTypography) as Typography).bodySmall, composer, 0, 0,
                        131070)
                    // Closes the node opened by startReusableNode; true marks that group as a
                    // node.
                    composer.end(true)
                    // The dialog is composed only while the flag is true, and it gets the same
                    // arrays and current index as the row.
                    if (dialogVisible.value as Boolean) {
                        composer.startReplaceGroup(1799395284)
                        // This dismiss callback, like the row click, captures only the dialog
                        // state and is built once.
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = BuyComposerKt_ExternalSyntheticLambda8(dialogVisible, 26)
                            composer.updateRememberedValue(onDismiss)
                        }
                        SettingsComposerKt.ThemeAlertDialog(onDismiss as Function0<Unit>, viewModel, themeKeys,
                            themeNames, (selectedIndex.value as Number).toInt(), composer, 6)
                        composer.end(false)
                    } else {
                        // An empty group with its own key keeps slot positions stable whether or
                        // not the dialog is shown.
                        composer.startReplaceGroup(1799591328)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val loggedInState = firstCapture as State<*>
                val appState = secondCapture as SharedAppState
                val viewModel = thirdCapture as SettingsViewModel
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
                    // The state object, not its value, is a key, so a login change alone does not
                    // rebuild the callback; the callback receives the state and can read it when
                    // it runs.
                    val changed = composer.changed(loggedInState) or composer.changedInstance(appState) or
                            composer.changedInstance(viewModel)
                    var onRowClick = composer.rememberedValue()
                    if (changed || onRowClick === empty) {
                        onRowClick = `WorkerUpdater$$ExternalSyntheticLambda2`(appState, loggedInState, viewModel, 28)
                        composer.updateRememberedValue(onRowClick)
                    }
                    val rowModifier = OffsetKt.padding_VpY3zN4(SizeKt.`heightIn_VpY3zN4$default`(
                        ImageKt.`clickable_oSLSa3U$default`(modifier, false, null, onRowClick as Function0<Unit>, 15),
                        56.0f, 2), 16.0f, 4.0f)
                    // Children are spread to both ends and centered vertically inside the row.
                    val measurePolicy = RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween,
                        Alignment.Companion.CenterVertically, composer, 54)
                    // Same node emission steps as case 7, with a row policy instead of a column.
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(composer, rowModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // Shows the login label while the value is false and the logout label while it
                    // is true.
                    TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(composer,
                        if (!(loggedInState.value as Boolean)) R.string.login else R.string.action_log_out),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val launcher = firstCapture as ManagedActivityResultLauncher<*, *>
                // Both states and the launcher are only passed into the content lambda; this body
                // does not read them.
                val firstState = secondCapture as State<*>
                val secondState = thirdCapture as MutableState<*>
                val scope = p1 as ColumnScopeInstance
                val composer = p2 as GapComposer
                var changedFlags = p3 as Int
                // Same scope flag handling as case 1: 4 when the scope changed, 2 when it did not.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    val horizontal = Alignment.Companion.CenterHorizontally
                    // The layout is centered horizontally in its column through this alignment
                    // element.
                    val alignElement = HorizontalAlignElement(horizontal)
                    composer.startReplaceGroup(-1003410150)
                    // This group opens and closes at once, emitting nothing, yet it keeps a fixed
                    // slot position.
                    composer.startReplaceGroup(212064437)
                    composer.end(false)
                    // The measurer is built with the density at first composition; with no key, a
                    // later density change does not rebuild it.
                    val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                    var measurerValue = composer.rememberedValue()
                    if (measurerValue === empty) {
                        measurerValue = Measurer2(density)
                        composer.updateRememberedValue(measurerValue)
                    }
                    val measurer = measurerValue as Measurer2
                    var layoutScopeValue = composer.rememberedValue()
                    if (layoutScopeValue === empty) {
                        layoutScopeValue = ConstraintLayoutScope()
                        composer.updateRememberedValue(layoutScopeValue)
                    }
                    val layoutScope = layoutScopeValue as ConstraintLayoutScope
                    // Starts false. It is shared by the measure policy and the layout-change
                    // callback below.
                    var flagValue = composer.rememberedValue()
                    if (flagValue === empty) {
                        flagValue = Updater.`mutableStateOf$default`(false)
                        composer.updateRememberedValue(flagValue)
                    }
                    val flagState = flagValue as MutableState<*>
                    var constraintSetValue = composer.rememberedValue()
                    if (constraintSetValue === empty) {
                        constraintSetValue = ConstraintSetForInlineDsl(layoutScope)
                        composer.updateRememberedValue(constraintSetValue)
                    }
                    val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
                    // NeverEqualPolicy makes each write of Unit count as a change, so writing the
                    // same value still invalidates readers.
                    var unitStateValue = composer.rememberedValue()
                    if (unitStateValue === empty) {
                        val neverEqual = NeverEqualPolicy.INSTANCE
                        val newState = ParcelableSnapshotMutableState(Unit, neverEqual)
                        composer.updateRememberedValue(newState)
                        unitStateValue = newState
                    }
                    val unitState = unitStateValue as MutableState<*>
                    // The policy is rebuilt only for a new measurer instance; the constant never
                    // changes, but its check still takes a slot.
                    val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
                    var measurePolicyValue = composer.rememberedValue()
                    if (measurerChanged || measurePolicyValue === empty) {
                        // The policy captures the Unit state, measurer, constraint set and flag,
                        // so measurement and the callbacks below work on the same objects.
                        measurePolicyValue = `FlowKt$Flow$1$1`(unitState, measurer, constraintSet, flagState, 6)
                        composer.updateRememberedValue(measurePolicyValue)
                    }
                    val measurePolicy = measurePolicyValue as MeasurePolicy
                    var onLayoutChangedValue = composer.rememberedValue()
                    // Built once: the flag state and constraint set it captures are remembered
                    // objects that keep their identity.
                    if (onLayoutChangedValue === empty) {
                        onLayoutChangedValue = BrowseSummaryComposerKt_BrowseLayoutTall_inlined_ConstraintLayout3(
                            flagState, constraintSet, 5)
                        composer.updateRememberedValue(onLayoutChangedValue)
                    }
                    val onLayoutChanged = onLayoutChangedValue as Function0<Unit>
                    val measurerChangedAgain = composer.changedInstance(measurer)
                    var semanticsValue = composer.rememberedValue()
                    // Semantics are rebuilt with the measurer, so they always refer to the current
                    // measurer instance.
                    if (measurerChangedAgain || semanticsValue === empty) {
                        semanticsValue = BuyComposerKt_ListingCheckoutReview_lambda3_inlined_ConstraintLayout5(
                            measurer, 7)
                        composer.updateRememberedValue(semanticsValue)
                    }
                    // The content lambda receives the layout scope, the layout-change callback and
                    // the three captures, and the measure policy lays it out.
                    RulerKt.MultiMeasureLayout(
                        SemanticsModifierKt.semantics(alignElement, false, semanticsValue as Function1<Any?, Unit>),
                        Expect_jvmKt.rememberComposableLambda(1200550679,
                            `FlowKt$FlowRow$1`(unitState, layoutScope, onLayoutChanged, launcher, firstState,
                                secondState, 2), composer),
                        measurePolicy, composer, 48)
                    // Closes the outer replace group opened before the empty one.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every case ends here, because the composable bodies emit UI or change the path rather
        // than returning a value.
        return Unit
    }
}
