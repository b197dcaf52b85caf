/*
 * Runs one of many small callbacks through a single function object, picked by the fixed classId
 * it was built with. Most cases write the argument into the shared MutableState. Cases 9 to 11
 * flip a stored Boolean instead, and cases 1 and 4 call a function that the state itself holds.
 * Case 14 sets the state to true and then hands the lifecycle scope and the same state to
 * LoginComposerKtCountdownOnPauseOrDispose.
 */
package com.galraro.app.market.sale

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode.TextSubstitutionValue
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import com.galraro.app.market.login.LoginComposerKtCountdownOnPauseOrDispose
import com.galraro.sdk.network.error.NetworkError

/**
 * Several one-argument lambdas sharing one class; [classId] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class SaleComposerKtExternalSyntheticLambda34(val state: MutableState<Any?>?, val classId: Int) : (Any?) -> Any? {

    /**
     * Returns Unit in every case except 1, which returns a Float, and 14, which returns whatever
     * LoginComposerKtCountdownOnPauseOrDispose returns. An argument of the wrong type throws
     * ClassCastException at its cast. A null state throws at the !! in every case except 3.
     */
    override fun invoke(o: Any?): Any? {
        return when (classId) {
            0 -> {
                val b = o as Boolean
                state!!.value = b
                Unit
            }
            1 -> {
                // The state must hold a function that takes the Float and returns a Number. The
                // result is converted with toFloat, so a stored function returning the Int 3 gives
                // 3.0f.
                val f = o as Float
                ((state!!.value as (Any?) -> Any?).invoke(f) as Number).toFloat()
            }
            2 -> {
                val value = o as TextSubstitutionValue
                // Uses the substituted text while the substitution is showing and the original
                // text otherwise.
                val string: AnnotatedString? = if (value.isShowingSubstitution) value.substitution else value.original
                state!!.value = string
                Unit
            }
            3 -> {
                // Only this case accepts a null state, and then it discards the list. A null list
                // is stored as null.
                val list = o as List<*>?
                if (state != null) {
                    state.value = list
                }
                Unit
            }
            4 -> {
                // The state holds a callback. The offset, which may be null, is passed to it and
                // the callback's result is dropped.
                val offset = o as Offset?
                (state!!.value as (Any?) -> Any?).invoke(offset)
                Unit
            }
            5 -> {
                // Cases 5, 6 and 7 behave the same way: each stores the coordinates, which may be
                // null.
                state!!.value = o as LayoutCoordinates?
                Unit
            }
            6 -> {
                state!!.value = o as LayoutCoordinates?
                Unit
            }
            7 -> {
                state!!.value = o as LayoutCoordinates?
                Unit
            }
            8 -> {
                state!!.value = o as Selection?
                Unit
            }
            9 -> {
                // The String is only type-checked and is not used. Each call inverts the stored
                // Boolean, so two calls bring it back to its starting value.
                o as String
                state!!.value = !(state.value as Boolean)
                Unit
            }
            10 -> {
                // Cases 10 and 11 behave like case 9 but take a Boolean argument, whose value is
                // also ignored.
                o as Boolean
                state!!.value = !(state.value as Boolean)
                Unit
            }
            11 -> {
                o as Boolean
                state!!.value = !(state.value as Boolean)
                Unit
            }
            12 -> {
                val s = o as String
                state!!.value = s
                Unit
            }
            13 -> {
                state!!.value = o as NetworkError?
                Unit
            }
            14 -> {
                val scope = o as LifecycleResumePauseEffectScope
                // The state is set to true before the countdown helper receives it.
                state!!.value = true
                LoginComposerKtCountdownOnPauseOrDispose(scope, state)
            }
            15 -> {
                val f = o as Float
                state!!.value = f
                Unit
            }
            16 -> {
                val b = o as Boolean
                state!!.value = b
                Unit
            }
            17 -> {
                val b = o as Boolean
                state!!.value = b
                Unit
            }
            18 -> {
                val s = o as String
                state!!.value = s
                Unit
            }
            else -> {
                // Any classId not listed, including a negative one, stores the String here.
                val s = o as String
                state!!.value = s
                Unit
            }
        }
    }
}
