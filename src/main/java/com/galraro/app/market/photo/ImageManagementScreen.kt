/*
 * Draws the photo grid and its top-bar actions, and turns picked media into upload parts. The
 * composables read all their state from ImageManagementViewModel flows and send user actions back
 * to it: mode toggles, selection taps and drag moves, while uploads go out through the onUpload
 * callback. Grid index 0 is always the add button, so each photo's grid index is one more than its
 * position in the model, and the drag code converts between the two before calling move.
 * readPhotos skips any URI whose bytes cannot be read and falls back to "images" as the name when
 * the URI has no last path segment.
 */
package com.galraro.app.market.photo

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.galraro.app.market.sdk.util.DeviceUtils
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.UploadImage
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Delete and reorder toggles; while one of them is on, a Done action ends it. */
@Composable
fun ImageManagementActions(model: ImageManagementViewModel, deleteMode: Boolean, reorderMode: Boolean, done: () -> Unit) {
    // Done comes first and only while a mode is on. Both toggles pass the negated current value,
    // so a tap always flips its mode and leaves the other one as it is.
    if (deleteMode || reorderMode) {
        IconButton(onClick = done, content = `ComposableSingletons$ImageManagementComposerKt`.doneIcon)
    }
    IconButton(onClick = { model.setDeleteMode(!deleteMode) }) {
        Icon(
            Icons.Default.Delete, contentDescription = "Delete photos",
            tint = if (deleteMode) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    IconButton(onClick = { model.setReorderMode(!reorderMode) }) {
        Icon(
            Icons.Default.SwapVert, contentDescription = "Reorder photos",
            tint = if (reorderMode) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * The grid: an add button first, then the photos. In delete mode a tap selects a photo; in
 * reorder mode a long press picks a photo up and dragging it over another one moves it there.
 */
@Composable
fun ImageManagementContent(model: ImageManagementViewModel, onUpload: (List<UploadImage>) -> Unit) {
    val context = LocalContext.current
    val images by model.images.collectAsState()
    val selected by model.selectedImages.collectAsState()
    val deleteMode by model.deleteMode.collectAsState()
    val reorderMode by model.reorderMode.collectAsState()
    val loadingState by model.loadingState.collectAsState()
    val gridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    // Bytes are read on the IO dispatcher, and onUpload runs back on the scope's context once
    // every photo has been read. A cancelled pick gives an empty list, and that list is still
    // passed to onUpload.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        scope.launch {
            onUpload(withContext(Dispatchers.IO) { readPhotos(context, uris) })
        }
    }

    Column {
        (loadingState as? LoadingState.Error)?.let {
            Text(it.displayString ?: "", modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
        }
        // A null image list means nothing has loaded yet, so the spinner also shows when there is
        // no Loading state.
        if (loadingState is LoadingState.Loading || images == null) {
            CircularProgressIndicator(Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
        }
        // Three fixed columns. The drag modifier is attached only in reorder mode, so outside it a
        // long press does not move anything.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = gridState,
            modifier = Modifier
                .fillMaxSize()
                .then(if (reorderMode) Modifier.reorderDrag(gridState, model) else Modifier)
        ) {
            item {
                // Disabled while either mode is on, so no new photos arrive during a selection or
                // a drag.
                OutlinedButton(
                    onClick = { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                    enabled = !deleteMode && !reorderMode,
                    modifier = Modifier.padding(4.dp).aspectRatio(1f),
                    content = { `ComposableSingletons$ImageManagementComposerKt`.addIcon() }
                )
            }
            // Items are keyed by image id, so a moved photo keeps its composition and its loaded
            // image while the order changes.
            itemsIndexed(images ?: emptyList(), key = { _, image -> image.id }) { index, image ->
                val id = image.id.toString()
                // Selection ids are the image ids as strings, and outside delete mode no border or
                // check is drawn, whatever the selected set holds.
                val isSelected = deleteMode && id in selected
                Box(
                    Modifier
                        .padding(4.dp)
                        .aspectRatio(1f)
                        .testTag("photo-$index")
                        .then(if (isSelected) Modifier.border(3.dp, MaterialTheme.colorScheme.error) else Modifier)
                        .clickable(enabled = deleteMode) { model.toggleSelected(id) }
                ) {
                    // Prefers the thumbnail url and falls back to the full image url.
                    AsyncImage(
                        model = image.thumbnail?.url ?: image.url,
                        contentDescription = "Photo ${index + 1}",
                        modifier = Modifier.fillMaxSize()
                    )
                    if (isSelected) {
                        Icon(
                            Icons.Default.CheckCircle, contentDescription = "Selected",
                            tint = MaterialTheme.colorScheme.error,
                            modifier = Modifier.align(Alignment.TopEnd)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Drag to reorder: the picked item's cell, moved by the whole drag so far, is compared with the
 * visible cells; the first cell whose centre it covers, once the drag has passed half that cell's
 * size, takes the picked photo. The add button (grid index 0) never moves.
 */
@Composable
private fun Modifier.reorderDrag(gridState: LazyGridState, model: ImageManagementViewModel): Modifier {
    // These holders survive recomposition. The pointer input below is rebuilt only when the
    // modifier, grid state or model changes, so the gesture callbacks keep writing into the same
    // holders.
    val dragged = remember { mutableStateOf<LazyGridItemInfo?>(null) }
    val draggedIndex = remember { mutableStateOf<Int?>(null) }
    val dragX = remember { mutableFloatStateOf(0f) }
    val dragY = remember { mutableFloatStateOf(0f) }
    return remember(this, gridState, model) { pointerInput(gridState) {
        // onDragStart picks the visible cell under the touch and skips index 0. A press on the add
        // button or between cells leaves dragged null, and every onDrag then returns early while
        // the drag totals still grow.
        detectDragGesturesAfterLongPress(
            onDragStart = { offset ->
                val item = gridState.layoutInfo.visibleItemsInfo.firstOrNull { info ->
                    info.index >= 1 &&
                        offset.x >= info.offset.x && offset.x <= info.offset.x + info.size.width &&
                        offset.y >= info.offset.y && offset.y <= info.offset.y + info.size.height
                }
                dragged.value = item
                draggedIndex.value = item?.index
                dragX.floatValue = 0f
                dragY.floatValue = 0f
            },
            onDragEnd = { dragged.value = null; draggedIndex.value = null },
            onDragCancel = { dragged.value = null; draggedIndex.value = null },
            onDrag = { change, amount ->
                change.consume()
                dragX.floatValue += amount.x
                dragY.floatValue += amount.y
                val item = dragged.value ?: return@detectDragGesturesAfterLongPress
                val fromIndex = draggedIndex.value ?: return@detectDragGesturesAfterLongPress
                val topLeft = Offset(item.offset.x + dragX.floatValue, item.offset.y + dragY.floatValue)
                val bottomRight = Offset(topLeft.x + item.size.width, topLeft.y + item.size.height)
                val current = gridState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == fromIndex }
                    ?: return@detectDragGesturesAfterLongPress
                val target = gridState.layoutInfo.visibleItemsInfo.firstOrNull { other ->
                    val centreX = other.offset.x + other.size.width / 2
                    // Centres use integer halves of the cell size, measured in the same pixel
                    // space as the float drag totals added to the picked cell's original offset.
                    val centreY = other.offset.y + other.size.height / 2
                    // The add button and the cell the photo now occupies are never targets. Once a
                    // target is found, the photo moves there and draggedIndex follows, so the next
                    // onDrag measures from the new cell.
                    if (other.index < 1 || other.index == current.index) return@firstOrNull false
                    // A candidate's centre must lie inside the moved rectangle. With 300px cells,
                    // for example, the rectangle must cover the point 150px in and 150px down from
                    // the other cell's top-left corner.
                    if (centreY < topLeft.y || centreY > bottomRight.y || centreX < topLeft.x || centreX > bottomRight.x) return@firstOrNull false
                    // dx and dy compare the moved rectangle with the cell the photo occupies now.
                    // After a move that is the target cell, not the starting cell, because item
                    // keeps its layout info from drag start.
                    val dx = topLeft.x - current.offset.x
                    val dy = topLeft.y - current.offset.y
                    // The first matching rule decides: more than half a cell up or down is judged
                    // on the vertical centre, otherwise more than half a cell sideways on the
                    // horizontal centre. For example, with 300px cells and the rectangle 160px
                    // above its current cell, dy is -160, which is below -150, so a cell qualifies
                    // when its centre lies below the rectangle's top edge.
                    when {
                        dy < -other.size.height / 2 -> centreY > topLeft.y
                        dy > other.size.height / 2 -> centreY < bottomRight.y
                        dx < -other.size.width / 2 -> centreX > topLeft.x
                        else -> dx > other.size.width / 2 && centreX < bottomRight.x
                    }
                } ?: return@detectDragGesturesAfterLongPress
                // Grid positions are one past the photo positions
                model.move(fromIndex - 1, target.index - 1)
                draggedIndex.value = target.index
            }
        )
    } }
}

/** The picked photos as upload parts: their bytes and file names. */
fun readPhotos(context: Context, uris: List<Uri>): List<UploadImage> =
    uris.mapNotNull { uri ->
        DeviceUtils.getImageBytes(context, uri)?.let { UploadImage(it, uri.lastPathSegment ?: "images") }
    }
