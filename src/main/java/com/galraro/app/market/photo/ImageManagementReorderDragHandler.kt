/*
 * Lets the user long-press an image in a lazy grid and drag it to a new position, but only when
 * reorder mode is on as this pointer-input block starts. On drag start it finds the visible item
 * under the finger and stores that item, its centre and its grid index in shared state. Each drag
 * step adds the movement to a running distance and shifts the item's start-of-drag bounds by that
 * distance. It then looks for another visible item whose centre lies inside those shifted bounds
 * and which the dragged item has passed by half its size. When it finds one, it emits a reordered
 * image list to the view model and moves the stored index to the target; ending or cancelling the
 * drag resets all of this state.
 */
package com.galraro.app.market.photo

import android.util.Log
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.plus
import com.galraro.sdk.model.Image

/**
 * Drag handler for image reordering in the Marketplace.
 */
internal class ImageManagementReorderDragHandler(
    private val reorderMode: State<Boolean>,
    private val listState: LazyGridState,
    private val initialDraggingItem: MutableState<LazyGridItemInfo?>,
    private val offsetPositionY: MutableFloatState,
    private val offsetPositionX: MutableFloatState,
    private val draggedItemIndex: MutableState<Number?>,
    private val draggedItemPositionX: MutableState<Float?>,
    private val draggedItemPositionY: MutableState<Float?>,
    private val draggingDistanceX: MutableFloatState,
    private val draggingDistanceY: MutableFloatState,
    private val viewModel: ImageManagementViewModel,
    private val images: State<List<Image>?>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Reorder mode is read once per run of this block, so if it is off, this run sets up no
        // drag detection.
        if (!reorderMode.value) return

        // An ended or cancelled drag clears the same state, so the next drag starts afresh.
        val endDrag = {
            draggedItemPositionX.value = null
            draggedItemPositionY.value = null
            initialDraggingItem.value = null
            initialDraggingItem.value = null
            draggedItemIndex.value = null
            offsetPositionX.value = 0f
            offsetPositionY.value = 0f
            draggingDistanceX.value = 0f
            draggingDistanceY.value = 0f
        }

        // A drag starts only after a long press, so short touches on the grid are not taken as
        // reorders.
        detectDragGesturesAfterLongPress(
            onDragStart = { offset ->
                Log.d("COMPOSE MORGAN", "Offset: $offset")
                listState.layoutInfo.visibleItemsInfo
                    .firstOrNull { itemInfo ->
                        offset.y.toInt() in itemInfo.offset.y..(itemInfo.offset.y + itemInfo.size.height) &&
                                offset.x.toInt() in itemInfo.offset.x..(itemInfo.offset.x + itemInfo.size.width)
                    }?.also {
                        // If the press lands on no visible item, nothing is stored and later drag
                        // steps do nothing, because initialDraggingItem stays null.
                        initialDraggingItem.value = it
                        // This is the centre of the pressed item in layout coordinates; for
                        // example, an item at y 200 with height 100 gives 250.
                        offsetPositionY.value = it.offset.y + (it.size.height / 2f)
                        offsetPositionX.value = it.offset.x + (it.size.width / 2f)
                        draggedItemIndex.value = it.index
                    }
            },
            onDragEnd = endDrag,
            onDragCancel = endDrag,
            onDrag = { change, offset ->
                draggingDistanceY.value += offset.y
                draggingDistanceX.value += offset.x
                change.consume()
                draggedItemPositionX.value = draggedItemPositionX.value?.plus(offset.x)
                draggedItemPositionY.value = draggedItemPositionY.value?.plus(offset.y)
                val currentInitialDraggingItem = initialDraggingItem.value

                currentInitialDraggingItem?.let { dragItem ->

                    val startOffset = dragItem.offset.let { point ->
                        IntOffset(point.x, point.y)
                    }
                    // The bounds come from the item's layout at drag start, so the running
                    // distance is always measured from where the drag began.
                    val endOffset = IntOffset(
                        dragItem.offset.x + dragItem.size.width,
                        dragItem.offset.y + dragItem.size.height
                    )

                    // For example, a start of (0, 200) with a distance of (10, -120) gives a moved
                    // top-left of (10, 80).
                    val currentItemStartOffset =
                        startOffset + Offset(draggingDistanceX.value, draggingDistanceY.value)
                    val currentItemEndOffset = endOffset + Offset(
                        draggingDistanceX.value,
                        draggingDistanceY.value
                    )
                    // visibleItemsInfo is indexed from the first visible item, so the grid index
                    // is shifted by firstVisibleItemIndex. If the dragged item has scrolled out of
                    // view, getOrNull yields null and this step does nothing.
                    draggedItemIndex.value?.let { currentIndex ->
                        val currentItem =
                            listState.layoutInfo.visibleItemsInfo
                                .getOrNull(currentIndex.toInt() - listState.firstVisibleItemIndex)

                        currentItem?.let { current ->
                            val centerOffset = Offset(
                                current.offset.x.toFloat(),
                                current.offset.y.toFloat()
                            )
                            // This is the gap between the moved bounds and the dragged item's
                            // current slot, and its sign gives the pull direction; for example, a
                            // moved top of 80 against a slot at 200 gives -120.
                            val adjustedCurrentItemOffset = currentItemStartOffset - centerOffset

                            // The candidates are the other visible items whose centre falls inside
                            // the moved bounds on both axes.
                            val targetItem = listState.layoutInfo.visibleItemsInfo.filter { item ->
                                item.index != current.index && run {
                                    // center of the item is between the dragged item's vertical borders
                                    val center = item.offset.y + item.size.height / 2
                                    center.toFloat() in currentItemStartOffset.y..currentItemEndOffset.y
                                } && run {
                                    val center = item.offset.x + item.size.width / 2
                                    center.toFloat() in currentItemStartOffset.x..currentItemEndOffset.x
                                }
                            }.firstOrNull { item ->
                                // the dragged item has moved past half of the item in the drag direction
                                item.index >= 1 && current.index >= 1 && when {
                                    // Vertical pulls are checked before horizontal ones, so a pull
                                    // past half the height decides the case even when there is
                                    // sideways movement too; for example, -120 against a height of
                                    // 100 is below -50, so the upward branch applies.
                                    adjustedCurrentItemOffset.y < item.size.height / -2 ->
                                        item.offset.y + item.size.height / 2 > currentItemStartOffset.y
                                    adjustedCurrentItemOffset.y > item.size.height / 2 ->
                                        item.offset.y + item.size.height / 2 < currentItemEndOffset.y
                                    adjustedCurrentItemOffset.x < item.size.width / -2 ->
                                        item.offset.x + item.size.width / 2 > currentItemStartOffset.x
                                    adjustedCurrentItemOffset.x > item.size.width / 2 ->
                                        item.offset.x + item.size.width / 2 < currentItemEndOffset.x
                                    else -> false
                                }
                            }

                            // Grid index i maps to image index i - 1, and grid item 0 is excluded
                            // above. For example, dragging grid item 3 onto grid item 1 removes
                            // image 2 and inserts it at image index 0.
                            targetItem?.let { target ->
                                draggedItemIndex.value?.let { currentDraggedIndex ->
                                    images.value?.toMutableList()?.apply {
                                        add(target.index - 1, removeAt(currentDraggedIndex.toInt() - 1))
                                    }?.let { newImages ->
                                        viewModel.images.tryEmit(newImages.toList())
                                        // Moving the index to the target makes the next step treat
                                        // the target slot as the dragged item's current place. If
                                        // images is null, nothing is emitted and the index is
                                        // kept.
                                        draggedItemIndex.value = target.index
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
