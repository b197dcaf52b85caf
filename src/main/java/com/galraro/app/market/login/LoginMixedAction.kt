/*
 * Holds six untyped slots and a classId, and does one of three jobs when invoked with one
 * argument. classId 0 launches a coroutine over shared app state and events. classId 1 places the
 * measured children of a box layout. Any other id starts an image upload and collects its result.
 * The slot contents must match the branch the classId selects, because each branch casts them to
 * fixed types and a mismatch throws ClassCastException.
 */
package com.galraro.app.market.login

import android.net.Uri
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sdk.util.ImageChoosingManager
import io.ktor.events.Events
import io.ktor.util.`ByteChannelsKt$split$1`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.`ChannelFlow$collect$2`
import kotlinx.coroutines.launch

class LoginMixedAction(
    private val slot0: Any?,
    private val slot1: Any?,
    private val slot2: Any?,
    private val slot3: Any?,
    private val slot4: Any?,
    private val slot5: Any?,
    private val classId: Int,
) : (Any?) -> Unit {
    /**
     * Fills the slots in the exact order the upload branch reads them and fixes classId to 2, so
     * an instance built this way always takes that branch.
     */
    constructor(model: ImageChoosingManager.ImageUploadViewModel, fn: (android.content.Context, Array<Uri>) -> Any?, context: android.content.Context, scope: CoroutineScope, onDone: () -> Unit, showErrorDialog: MutableState<Any?>) :
        this(
            scope, // slot0 = scope
            model, // slot1 = model
            onDone, // slot2
            fn, // slot3
            showErrorDialog, // slot4
            context, // slot5
            2
        )

    override fun invoke(arg: Any?) {
        when (classId) {
            0 -> {
                val scope = slot0 as CoroutineScope
                val state = slot1 as SharedAppState
                val function = slot2 as () -> Unit
                val events = slot3 as Events
                val state1 = slot4 as MutableState<Any?>
                val state2 = slot5 as MutableState<Any?>
                scope.launch(block = `ByteChannelsKt$split$1`(state, function, events, state1, state2, null, 13))
            }
            1 -> {
                // array and list are read in step by index: the Placeable at i is placed with the
                // Measurable at i. So list must be at least as long as array, and a null entry
                // fails the cast.
                val array = slot0 as Array<Placeable>
                val list = slot1 as List<Measurable?>
                val receiver = slot2 as MeasureScope
                val ref = slot3 as Ref.IntRef
                val ref1 = slot4 as Ref.IntRef
                val policy = slot5 as BoxMeasurePolicy
                val placementScope = arg as Placeable.PlacementScope
                // Walks every index from 0 to array.size - 1. An empty array places nothing.
                var index = 0
                val length = array.size
                while (true) {
                    var current = index
                    if (current >= length) {
                        break
                    }
                    val value = array[current]
                    BoxKt.`_access$placeInBox`(placementScope, value, list[current] as Measurable, receiver.layoutDirection, ref.element, ref1.element, policy.alignment)
                    current = index + 1
                    index = current
                }
            }
            else -> {
                val model = slot1 as ImageChoosingManager.ImageUploadViewModel
                val upload = slot3 as (android.content.Context, Array<Uri>) -> Any?
                val context = slot5 as android.content.Context
                val scope = slot0 as CoroutineScope
                val onDone = slot2 as () -> Unit
                val showErrorDialog = slot4 as MutableState<Any?>
                // The picked URIs arrive as the argument, and whatever upload returns must be a
                // Flow. It is stored on the model before the collecting coroutine is launched with
                // that model.
                model.uploadingImage = upload(context, arg as Array<Uri>) as Flow<Any?>
                scope.launch(block = `ChannelFlow$collect$2`(model, onDone, showErrorDialog, null))
            }
        }
    }
}
