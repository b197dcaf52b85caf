/*
 * Runs one of two actions when invoked, chosen by classId. 0 launches the same coroutine block
 * over shared state, events and two mutable states as LoginMixedAction's classId 0. Any other id
 * refreshes a SaveableHolder with a new saver, value, inputs, registry and key.
 */
package com.galraro.app.market.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import com.galraro.app.market.navigation.SharedAppState
import io.ktor.events.Events
import io.ktor.util.`ByteChannelsKt$split$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginSaveableAction(
    private val slot0: Any?,
    private val slot1: Any?,
    private val slot2: Any?,
    private val slot3: Any?,
    private val slot4: Any?,
    private val slot5: Any?,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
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
            else -> {
                val holder = slot0 as SaveableHolder
                val saver = slot1 as Saver<Any, Any?>
                val registry = slot2 as SaveableStateRegistry
                val key = slot3 as String
                val array = slot5 as Array<Any?>
                val currentRegistry = holder.registry
                var changed = false
                // changed turns true if either the registry or the key differs from what the
                // holder had. Saver, value and inputs are replaced without setting it.
                if (currentRegistry != registry) {
                    holder.registry = registry
                    changed = true
                }
                if (holder.key != key) {
                    holder.key = key
                    changed = true
                }
                holder.saver = saver
                holder.value = slot4 as Any?
                holder.inputs = array
                val entry = holder.entry
                // Re-register only when the registry or the key changed
                if (entry != null && changed) {
                    (entry as SaveableStateRegistry.Entry).unregister()
                    // entry is cleared after unregistering so register() starts from a holder with
                    // no entry. If there was no entry, nothing is registered here even when
                    // changed is true.
                    holder.entry = null
                    holder.register()
                }
            }
        }
    }
}
