/*
 * Packs one of two callbacks into a single no-argument action that has five untyped slots whose
 * meaning depends on id. Invoke casts each slot to the type its branch expects, so a slot of the
 * wrong type throws ClassCastException only when the action runs. Branch 0 writes two Compose
 * states and the component and then calls an optional listener. The other branch stops up to three
 * coroutine jobs and takes the chart off the model producer's updates.
 */
package com.galraro.app.market.compose

import androidx.compose.runtime.MutableState
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.common.ValueWrapper
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormComponentChoice
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

// id 0 applies a picked choice to its component; any other id cancels the chart jobs and detaches the chart.
class FormComposerAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                val choice = first as FormComponentChoice
                val component = second as FormComponent
                val onChoice = third as ((FormComponentChoice) -> Unit)?
                val selectedState = fourth as MutableState<FormComponentChoice?>
                val expandedState = fifth as MutableState<Boolean>

                // The selection, the component's value and the collapsed flag are all set before
                // onChoice runs, so the listener already sees the new value in every place.
                selectedState.value = choice
                component.value = choice.value
                expandedState.value = false
                if (onChoice != null) {
                    onChoice(choice)
                }
            }

            else -> {
                val firstJobRef = first as Ref.ObjectRef<Job?>
                val secondJobRef = second as Ref.ObjectRef<Job?>
                val thirdJobRef = third as Ref.ObjectRef<Job?>
                val producer = fourth as CartesianChartModelProducer
                val chartWrapper = fifth as ValueWrapper<*>
                // A reference that holds null is skipped, and each cancel passes a null cause; the
                // three jobs are handled in the same way, one after another.
                val job = firstJobRef.element
                if (job != null) {
                    job.cancel(null)
                }
                val job2 = secondJobRef.element
                if (job2 != null) {
                    job2.cancel(null)
                }
                val job3 = thirdJobRef.element
                if (job3 != null) {
                    job3.cancel(null)
                }
                // fifth must wrap a CartesianChart, and its id is the key removed from the
                // producer, but only after all three jobs have been cancelled.
                val id = (chartWrapper.value as CartesianChart).id
                producer.unregisterFromUpdates(id)
            }
        }
    }
}
