/*
 * Bundles three unrelated callbacks behind one two-argument function, and the constructor that was
 * used decides which branch invoke runs. The first branch composes a scrolling column. The column
 * holds a row with a rounded text field and an icon button, a remaining-credits label, and a row
 * of three image buttons. Each click handler is remembered against the inputs it captures. The
 * second branch handles one drag event in an image grid: it shifts the dragged item's bounds and
 * reorders the view model's image list once they overlap a neighbour far enough. The third branch
 * composes a paged list and shows a filter bottom sheet once filters have loaded.
 */
package com.galraro.app.market.esn

import android.content.Context
import androidx.compose.animation.core.`Animation$_CC`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.CardKt
import androidx.compose.material3.`CheckboxKt$$ExternalSyntheticLambda3`
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.`ModalBottomSheetKt$$ExternalSyntheticLambda26`
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InvertMatrixKt
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.plus
import androidx.paging.compose.LazyPagingItems
import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda1`
import com.galraro.app.market.buy.`BuyComposerKt$$ExternalSyntheticLambda2`
import com.galraro.app.market.buy.`BuyComposerKt$$ExternalSyntheticLambda4`
import com.galraro.app.market.login.`LoginComposerKt$$ExternalSyntheticLambda51`
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.photo.ImageManagementViewModel
import com.galraro.app.market.sale.`SaleComposerKt$$ExternalSyntheticLambda0`
import com.galraro.app.market.sale.`SaleComposerKt$$ExternalSyntheticLambda40`
import com.galraro.app.market.sale.`SaleComposerKt$$ExternalSyntheticLambda49`
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.galraro.app.market.sell.tradein.TradeinComposerKt
import com.galraro.app.market.sell.tradein.TradeinViewModel
import com.galraro.app.market.sell.tradein.`TradeinViewModel$1`
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.sdk.model.EsnCredit
import com.galraro.sdk.model.Image
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.`FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1`

/**
 * Every constructor sets every field, but a field's meaning depends on idSwitch. For example,
 * state8 is the image-error state in branch 0, the tracked x position in branch 1 and the column
 * height in branch 2, so invoke casts each field according to its branch.
 */
public class EsnCheckLambda2 : Function2<Any?, Any?, Any?> {
  /**
   * Fixed at 0, 1 or 2 by the constructor; invoke treats any value other than 0 and 1 as the
   * bottom-sheet branch.
   */
  public val idSwitch: Int
  public val receiver: Any
  public val state1: State<*>
  public val state2: State<*>
  public val state3: Any
  public val state4: Any
  public val state5: State<*>
  public val state6: Any
  public val state7: Any
  public val state8: MutableState<*>

  /**
   * With this constructor, p1 and p2 passed to invoke must be a GapComposer and an Int of change
   * flags.
   */
  public constructor(model: EsnViewModel, checkState: MutableState<*>, esn: MutableState<*>, coroutineScope: CoroutineScope, appState: SharedAppState, openRegister: MutableState<*>, esnCredit: MutableState<*>, context: Context, imageError: MutableState<*>) {
    this.idSwitch = 0
    this.receiver = model
    this.state1 = checkState
    this.state2 = esn
    this.state3 = coroutineScope
    this.state4 = appState
    this.state5 = openRegister
    this.state6 = esnCredit
    this.state7 = context
    this.state8 = imageError
  }

  /**
   * With this constructor, invoke expects a PointerInputChange and the drag Offset since the
   * previous event.
   */
  public constructor(dragY: ParcelableSnapshotMutableFloatState, dragX: ParcelableSnapshotMutableFloatState, trackedX: MutableState<*>, trackedY: MutableState<*>, draggedItem: MutableState<*>, draggedIndex: MutableState<*>, gridState: LazyGridState, imageManagementVM: ImageManagementViewModel, images: State<*>) {
    this.idSwitch = 1
    this.receiver = dragY
    this.state2 = dragX
    this.state8 = trackedX
    this.state5 = trackedY
    this.state6 = draggedItem
    this.state3 = draggedIndex
    this.state4 = gridState
    this.state7 = imageManagementVM
    this.state1 = images
  }

  /**
   * Like the first constructor, this one makes invoke expect a composer and change flags.
   */
  public constructor(modalSheetState: MutableState<*>, sheetState: SheetState, isDragging: MutableState<*>, columnHeight: MutableState<*>, items: LazyPagingItems<*>, panelHeightPx: MutableState<*>, options: ComposeScreenOptions, viewModel: TradeinViewModel, scope: CoroutineScope) {
    this.idSwitch = 2
    this.state1 = modalSheetState
    this.receiver = sheetState
    this.state2 = isDragging
    this.state8 = columnHeight
    this.state6 = items
    this.state5 = panelHeightPx
    this.state4 = options
    this.state7 = viewModel
    this.state3 = scope
  }

  /**
   * Returns Unit on every path; the casts below throw ClassCastException if p1 and p2 don't match
   * the branch chosen by the constructor.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?, p2: Any?): Any? {
    // rememberedValue returns this value for a slot that holds nothing yet, so each remember block
    // below builds its lambda on first composition or when a captured input changed.
    val empty = Composer.Empty
    when (this.idSwitch) {
      0 -> {
        val model = this.receiver as EsnViewModel
        val scope = this.state3 as CoroutineScope
        val appState = this.state4 as SharedAppState
        val esnCredit = this.state6 as State<*>
        val context = this.state7 as Context
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // The body is composed when the low two bits of changed differ from 2 or the composer
        // can't skip; otherwise skipToGroupEnd keeps the nodes from the last composition.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val horizontal = Alignment.CenterHorizontally
          // The interop connection lets scrolling inside the column cooperate with an enclosing
          // Android view hierarchy.
          val connection = InvertMatrixKt.rememberNestedScrollInteropConnection(composer)
          val modifierBase = Modifier
          val columnModifierIn = NestedScrollModifierKt.nestedScroll(modifierBase, connection, null)

          // Outer column node
          val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, horizontal, composer, 48)
          val columnHash = composer.compositeKeyHashCode
          // Folds the 64-bit key hash into an Int: for 0x0000000100000002 the shifted value is 1,
          // the xor gives 0x0000000100000003, and toInt keeps 3.
          val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
          val columnLocals = composer.currentCompositionLocalScope()
          val columnModifier = AbsoluteAlignment.materializeModifier(composer, columnModifierIn)
          val constructor = ComposeUiNode.Companion.Constructor
          // Each startReusableNode needs a matching composer.end(true): the first row closes
          // before the label, then the button row closes, and the column closes last.
          composer.startReusableNode()
          // While inserting, a new layout node is created; on recomposition the existing node is
          // reused and only the updaters below touch its properties.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
          Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
          Updater.set_impl(composer, columnLocals, setLocals)
          val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
          // init_impl writes the key hash only when the node is created, unlike set_impl, which
          // writes whenever the value differs.
          Updater.init_impl(composer, columnKey, setKeyHash)
          val applyOnDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile_impl(composer, applyOnDeactivated)
          val setModifier = ComposeUiNode.Companion.SetModifier
          Updater.set_impl(composer, columnModifier, setModifier)

          // Row with the ESN field and the scan button
          val vertical = Alignment.CenterVertically
          val rowModifierIn = OffsetKt.padding_3ABfNKs(modifierBase, 16.0f)
          val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
          val rowHash = composer.compositeKeyHashCode
          val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
          val rowLocals = composer.currentCompositionLocalScope()
          val rowModifier = AbsoluteAlignment.materializeModifier(composer, rowModifierIn)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
          Updater.set_impl(composer, rowLocals, setLocals)
          `Animation$_CC`.m(rowKey, composer, setKeyHash, composer, applyOnDeactivated)
          Updater.set_impl(composer, rowModifier, setModifier)

          val esn = this.state2
          val value = esn.value as String
          // Each rememberedValue call reads the next slot in sequence, so the remember blocks here
          // must keep their order and count across recompositions. The value-change handler is
          // rebuilt only when the model instance changes.
          val modelChanged = composer.changedInstance(model)
          var onValueChange = composer.rememberedValue()
          if (modelChanged || onValueChange === empty) {
            onValueChange = `DiskLruCache$$ExternalSyntheticLambda1`(24, model)
            composer.updateRememberedValue(onValueChange)
          }
          val onValueChangeFn = onValueChange as (Any?) -> Unit
          val checkState = this.state1
          // Uses or rather than || so every changed call runs and consumes its slot; a change to
          // any of the four captured values replaces the search handler.
          val searchChanged = composer.changed(checkState) or composer.changed(esn) or
              composer.changedInstance(scope) or composer.changedInstance(model)
          var onSearch = composer.rememberedValue()
          if (searchChanged || onSearch === empty) {
            onSearch = `EsnCheckComposerKt$$ExternalSyntheticLambda7`(scope, checkState, esn, model)
            composer.updateRememberedValue(onSearch)
          }
          val onSearchFn = onSearch as (Any?) -> Unit
          // Weight 1 with fill lets the text field take whatever row width the icon button leaves.
          val weight = LayoutWeightElement(1.0f, true)
          val openRegister = this.state5
          // The field's click handler is enabled only while openRegister is false, while the field
          // itself can be enabled only while it is true, so the two never apply at once.
          val clickEnabled = !(openRegister.value as Boolean)
          val fieldClickChanged = composer.changedInstance(appState)
          var onFieldClick = composer.rememberedValue()
          if (fieldClickChanged || onFieldClick === empty) {
            onFieldClick = `BuyComposerKt$$ExternalSyntheticLambda2`(appState, 2)
            composer.updateRememberedValue(onFieldClick)
          }
          val fieldModifier = ImageKt.`clickable_oSLSa3U$default`(weight, clickEnabled, null, onFieldClick as () -> Unit, 14)
          // The field is only editable while there are free or paid credits left
          val fieldEnabled = if ((openRegister.value as Boolean) && esnCredit.value != null) {
            (esnCredit.value as EsnCredit).free > 0 || (esnCredit.value as EsnCredit).paid > 0
          } else {
            // Also false while openRegister is false or no credit has loaded, whatever the counts.
            false
          }
          // The three composable lambdas are remembered under fixed keys. They capture, in turn,
          // openRegister, appState, and the scope with the model and states. The trailing Int
          // carries the composer's parameter flags.
          EsnCheckComposerKt.RoundedTextField(value, onValueChangeFn, onSearchFn, fieldModifier, fieldEnabled,
              Expect_jvmKt.rememberComposableLambda(1063888744,
                  `SaleComposerKt$$ExternalSyntheticLambda40`(openRegister, 1), composer),
              Expect_jvmKt.rememberComposableLambda(-1767440535,
                  `LoginComposerKt$$ExternalSyntheticLambda51`(appState, 3), composer),
              Expect_jvmKt.rememberComposableLambda(-303802518,
                  `BuyComposerKt$$ExternalSyntheticLambda4`(scope, model, openRegister, esn, checkState, 3),
                  composer), composer, 14352384)
          // Same appState-keyed pattern as the field click, but in its own slot and built with 3
          // instead of 2.
          val iconClickChanged = composer.changedInstance(appState)
          var onIconClick = composer.rememberedValue()
          if (iconClickChanged || onIconClick === empty) {
            onIconClick = `BuyComposerKt$$ExternalSyntheticLambda2`(appState, 3)
            composer.updateRememberedValue(onIconClick)
          }
          CardKt.IconButton(onIconClick as () -> Unit,
              OffsetKt.`padding_qDBjuR0$default`(modifierBase, 8.0f, 8.0f, 0.0f, 0.0f, 12), false, null,
              null, EsnCheckComposerKt.`_lambda$_1249428332`, composer, 1572912, 60)
          // Closes the first row; the label and the button row that follow are children of the
          // column.
          composer.end(true)

          // The sum reads paid a second time and treats null as 0. With free 2 and paid 3 the
          // label gets 5; with no credit loaded it gets 0.
          val credit = esnCredit.value as EsnCredit?
          val remaining = if (credit != null) {
            credit.free + ((esnCredit.value as EsnCredit?)?.paid ?: 0)
          } else {
            0
          }
          // Styled with labelMedium from the typography read through LocalTypography.
          TextKt.Text_Nvy7gAk(`Animation$_CC`.m(remaining, "Remaining credits: "), null, 0L, 0L, null, null, 0L,
              null, 0L, 0, false, 0, 0, null,
              (composer.consume(TypographyKt.LocalTypography) as Typography).labelMedium, composer,
              0, 0, 131070)

          // Row with the image buttons
          val buttonRowPolicy = RowKt.rowMeasurePolicy(OffsetKt.SpaceEvenly, vertical, composer, 54)
          val buttonRowHash = composer.compositeKeyHashCode
          val buttonRowKey = (buttonRowHash xor (buttonRowHash ushr 32)).toInt()
          val buttonRowLocals = composer.currentCompositionLocalScope()
          val buttonRowModifier = AbsoluteAlignment.materializeModifier(composer, modifierBase)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, buttonRowPolicy, setMeasurePolicy)
          Updater.set_impl(composer, buttonRowLocals, setLocals)
          `Animation$_CC`.m(buttonRowKey, composer, setKeyHash, composer, applyOnDeactivated)
          Updater.set_impl(composer, buttonRowModifier, setModifier)
          ImageChoosingManager.TYPE_IMAGE
          // The picker callback is keyed on model, scope and context only; imageError is captured
          // but not compared.
          val pickChanged = composer.changedInstance(model) or composer.changedInstance(scope) or
              composer.changedInstance(context)
          var onPicked = composer.rememberedValue()
          val imageError = this.state8
          if (pickChanged || onPicked === empty) {
            val lambda = `EsnCheckComposerKt$$ExternalSyntheticLambda7`(model, scope, context, imageError, 0)
            composer.updateRememberedValue(lambda)
            onPicked = lambda
          }
          // The single-image launcher is built from the remembered callback, and the second and
          // third buttons are rebuilt whenever a different launcher instance comes back.
          val launcher = ImageChoosingManager.createLauncherSingle(composer, onPicked as (Any?) -> Unit)
          val contextChanged = composer.changedInstance(context)
          var onFirstClick = composer.rememberedValue()
          if (contextChanged || onFirstClick === empty) {
            // The first button doesn't use the launcher; its handler depends only on the context.
            onFirstClick = `EsnCheckComposerKt$$ExternalSyntheticLambda8`(context, 0)
            composer.updateRememberedValue(onFirstClick)
          }
          // Each button gets equal weight with 8 horizontal and 16 vertical padding, so the three
          // share the row evenly.
          CardKt.ElevatedButton(onFirstClick as () -> Unit,
              OffsetKt.padding_VpY3zN4(LayoutWeightElement(1.0f, true), 8.0f, 16.0f), false, null,
              null, null, null, EsnCheckComposerKt.`_lambda$_1738971481`, composer, 805306368, 508)
          val secondLauncherChanged = composer.changedInstance(launcher)
          var onSecondClick = composer.rememberedValue()
          if (secondLauncherChanged || onSecondClick === empty) {
            // Both launcher buttons capture the launcher and imageError and differ only in the
            // last argument: 2 here and 1 below.
            onSecondClick = `SaleComposerKt$$ExternalSyntheticLambda0`(launcher, imageError, 2)
            composer.updateRememberedValue(onSecondClick)
          }
          CardKt.ElevatedButton(onSecondClick as () -> Unit,
              OffsetKt.padding_VpY3zN4(LayoutWeightElement(1.0f, true), 8.0f, 16.0f), false, null,
              null, null, null, EsnCheckComposerKt.`_lambda$_198964962`, composer, 805306368, 508)
          val thirdLauncherChanged = composer.changedInstance(launcher)
          var onThirdClick = composer.rememberedValue()
          if (thirdLauncherChanged || onThirdClick === empty) {
            onThirdClick = `SaleComposerKt$$ExternalSyntheticLambda0`(launcher, imageError, 1)
            composer.updateRememberedValue(onThirdClick)
          }
          CardKt.ElevatedButton(onThirdClick as () -> Unit,
              OffsetKt.padding_VpY3zN4(LayoutWeightElement(1.0f, true), 8.0f, 16.0f), false, null,
              null, null, null, EsnCheckComposerKt.`lambda$435334047`, composer, 805306368, 508)
          // Closes the button row and then the outer column, balancing the two open
          // startReusableNode calls.
          composer.end(true)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        // Runs once per drag event; p1 is the pointer change and p2 the movement since the
        // previous event.
        val dragY = this.receiver as ParcelableSnapshotMutableFloatState
        val dragX = this.state2 as ParcelableSnapshotMutableFloatState
        val trackedY = this.state5 as MutableState<Any?>
        val draggedItem = this.state6 as MutableState<*>
        val draggedIndex = this.state3 as MutableState<Any?>
        val gridState = this.state4 as LazyGridState
        val imageManagementVM = this.state7 as ImageManagementViewModel
        val change = p1 as PointerInputChange
        val offset = p2 as Offset
        // dragX and dragY accumulate total movement, and consuming the change keeps other pointer
        // handlers from acting on this event.
        dragY.floatValue = offset.y + dragY.floatValue
        dragX.floatValue = offset.x + dragX.floatValue
        change.consume()
        val trackedX = this.state8 as MutableState<Any?>
        // The tracked positions move only while they hold a value; null stays null rather than
        // starting from zero.
        trackedX.value = (trackedX.value as Float?)?.let { offset.x + it }
        trackedY.value = (trackedY.value as Float?)?.let { offset.y + it }
        val item = draggedItem.value as LazyGridMeasuredItem?
        val bounds = if (item != null) {
          val start = item.offset
          Pair(start, IntOffset(start.x + item.size.width, start.y + item.size.height))
        } else {
          null
        }
        if (bounds != null) {
          // Bounds of the dragged item moved by the accumulated drag
          val topLeft = bounds.first + Offset(dragX.floatValue, dragY.floatValue)
          val bottomRight = bounds.second + Offset(dragX.floatValue, dragY.floatValue)
          // With no dragged item, no index, or an index outside the visible range, the event only
          // moves the offsets and returns.
          val fromIndex = draggedIndex.value as Int?
          if (fromIndex != null) {
            // Turns the grid index into a position among visible items: with firstVisibleItemIndex
            // 4 and index 6 it reads the third visible item, and returns null when that position
            // is off screen.
            val dragged = gridState.layoutInfo.visibleItemsInfo
                .getOrNull(fromIndex - gridState.firstVisibleItemIndex) as LazyGridMeasuredItem?
            if (dragged != null) {
              // Visible items whose centre lies inside the dragged bounds
              val candidates = ArrayList<Any?>()
              for (info in gridState.layoutInfo.visibleItemsInfo) {
                val other = info as LazyGridMeasuredItem
                // Integer division truncates, so a 61-pixel-high item gets a halfHeight of 30.
                val halfHeight = other.size.height / 2
                if (!(other.offset.y + halfHeight < topLeft.y) &&
                    !(halfHeight + other.offset.y > bottomRight.y) &&
                    dragged.index != other.index) {
                  val halfWidth = other.size.width / 2
                  if (!(other.offset.x + halfWidth < topLeft.x) &&
                      !(halfWidth + other.offset.x > bottomRight.x)) {
                    candidates.add(info)
                  }
                }
              }
              // delta is how far the shifted bounds sit from where the grid currently lays out the
              // dragged index; the first candidate passing the rules below becomes the target.
              val target = candidates.firstOrNull { candidate ->
                val other = candidate as LazyGridMeasuredItem
                val delta = topLeft - Offset(dragged.offset.x.toFloat(), dragged.offset.y.toFloat())
                // Grid index 0 is never a target, which keeps toIndex - 1 below at 0 or more.
                if (other.index >= 1) {
                  val height = other.size.height
                  // Vertical movement beyond half the candidate's height is checked first. With
                  // height 60, delta.y below -30 accepts a candidate whose centre lies below the
                  // top edge, and delta.y above 30 accepts one whose centre lies above the bottom
                  // edge.
                  if (delta.y < height / -2) {
                    height / 2 + other.offset.y > topLeft.y
                  } else if (delta.y > height / 2) {
                    height / 2 + other.offset.y < bottomRight.y
                  } else {
                    // Horizontal movement is tested the same way only when vertical movement stays
                    // within half a height. Smaller moves on both axes give false, so small
                    // jitters never swap items.
                    val width = other.size.width
                    if (delta.x < width / -2) {
                      width / 2 + other.offset.x > topLeft.x
                    } else {
                      delta.x > width / 2 && width / 2 + other.offset.x < bottomRight.x
                    }
                  }
                } else {
                  false
                }
              } as LazyGridMeasuredItem?
              if (target != null) {
                val toIndex = target.index
                val currentIndex = draggedIndex.value as Int?
                if (currentIndex != null) {
                  // Without an image list the event ends without reordering and without moving
                  // draggedIndex.
                  val images = this.state1.value as List<Image>?
                  if (images != null) {
                    // Grid positions are offset by one from the image list
                    val reordered = ArrayList(images)
                    // With images [A, B, C], currentIndex 1 and toIndex 3, removeAt(0) takes A and
                    // add(2, A) gives [B, C, A].
                    reordered.add(toIndex - 1, reordered.removeAt(currentIndex - 1))
                    // A fresh list goes to the view model, and draggedIndex follows the item so
                    // the next event measures against its new slot.
                    imageManagementVM.images.value = reordered.toList()
                    draggedIndex.value = toIndex
                  }
                  return Unit
                }
              }
              return Unit
            }
          }
        }
        return Unit
      }
      else -> {
        // Any idSwitch other than 0 and 1 lands here; the casts assume the third constructor.
        val sheetState = this.receiver as SheetState
        val items = this.state6 as LazyPagingItems<*>
        val options = this.state4 as ComposeScreenOptions
        val viewModel = this.state7 as TradeinViewModel
        val scope = this.state3 as CoroutineScope
        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
          val modalSheetState = this.state1
          val isDragging = this.state2
          val columnHeight = this.state8
          val panelHeightPx = this.state5
          // All eight checks run because or doesn't short-circuit; the LazyColumn content lambda
          // is rebuilt when any captured state or instance changes.
          val contentChanged = composer.changed(modalSheetState) or composer.changed(sheetState) or
              composer.changed(isDragging) or composer.changed(columnHeight) or
              composer.changedInstance(items) or composer.changed(panelHeightPx) or
              composer.changedInstance(options) or composer.changedInstance(viewModel)
          var content = composer.rememberedValue()
          if (contentChanged || content === empty) {
            val lambda = `CheckboxKt$$ExternalSyntheticLambda3`(items, sheetState, modalSheetState, isDragging,
                columnHeight, panelHeightPx, options, viewModel)
            composer.updateRememberedValue(lambda)
            content = lambda
          }
          // The list fills the width; LazyColumn runs the remembered content lambda to declare its
          // items.
          LazyDslKt.LazyColumn(modifier, null, null, null, null, null, false, null, content as (Any?) -> Unit,
              composer, 6, 510)
          val filterFlow = viewModel.filterFlow
          val filterBlock = `TradeinViewModel$1`(viewModel, null, 1)
          // filterFlow goes through an error-catching wrapper whose handler is built from the view
          // model. It is collected with null as the initial value, so filters stays null until the
          // first emission.
          val filters = Updater.collectAsState(`FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1`(filterBlock,
              filterFlow), null, null, composer, 48, 2)
          // The filter sheet is composed only when the sheet state is visible and filters have
          // arrived. Each branch opens its own replace group with a distinct key so their slots
          // never mix.
          if (sheetState.isVisible && filters.value != null) {
            composer.startReplaceGroup(1343819194)
            val dismissChanged = composer.changedInstance(scope) or composer.changed(sheetState)
            var onDismiss = composer.rememberedValue()
            if (dismissChanged || onDismiss === empty) {
              // The dismiss handler captures the scope and sheet state and is rebuilt when either
              // changes.
              onDismiss = `ModalBottomSheetKt$$ExternalSyntheticLambda26`(scope, sheetState, 5)
              composer.updateRememberedValue(onDismiss)
            }
            val insetsProvider = `CombinedContext$$ExternalSyntheticLambda0`(2)
            val sheetContent = Expect_jvmKt.rememberComposableLambda(1572721626,
                `SaleComposerKt$$ExternalSyntheticLambda49`(sheetState, viewModel, filters, 6), composer)
            // The sheet content captures the sheet state, the view model and the collected filters
            // state, so it can read current filter values when it recomposes.
            ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(onDismiss as () -> Unit, null, sheetState, 0.0f, false,
                null, 0L, 0L, 0L, TradeinComposerKt.`_lambda$_269056281`, insetsProvider, null, sheetContent,
                composer, 24576, 3078, 5098)
            composer.end(false)
          } else {
            // An empty group keeps the slot structure balanced while the sheet is hidden.
            composer.startReplaceGroup(1344440961)
            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
