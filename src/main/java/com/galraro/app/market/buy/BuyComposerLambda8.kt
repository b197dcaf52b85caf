/*
 * Holds one MutableState and an int classId, and runs one fixed action on that state each time it
 * is invoked as a Function0. Writer branches flip a Boolean or set it to true or false, then
 * return Unit. Reader branches return the stored value as it is or checked for null, or they build
 * a lazy list, lazy grid, item provider or navigation suite scope from a function kept in the
 * state. Every call reads the value current at that moment, so one instance can be invoked many
 * times.
 */
package com.galraro.app.market.buy

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScopeImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates

// Shared state lambda; classId selects whether the captured state is toggled, set or read.
class BuyComposerLambda8(val state: MutableState<Any?>, val classId: Int) :
    Function0<Any?> {
    /**
     * No branch checks the range of classId, so any value outside 0 to 25 falls to the else
     * branch, which writes false.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> {
            val state = state
            // Toggle: a state holding true becomes false and the reverse. A null or non-Boolean
            // value makes the cast throw.
            state.value = (state.value as Boolean).not()
            Unit
        }

        // A new content object is built from the current builder on each call, so a builder
        // replaced in the state is picked up the next time this runs.
        1 -> LazyListIntervalContent(state.value as Function1<LazyListScope, Unit>)
        2 -> LazyGridIntervalContent(state.value as Function1<LazyGridScope, Unit>)
        // The stored value is a factory; it is called on every invocation and its result is cast
        // to LazyLayoutItemProvider.
        3 -> (state.value as Function0<*>).invoke() as LazyLayoutItemProvider
        // Returns null when the state holds null, instead of throwing as branches 6 to 8 do.
        4 -> (state as State<*>?)?.value as List<*>?
        5 -> (state.value as Boolean)
        // Branches 6 to 8 act the same way: they return the stored coordinates and throw
        // IllegalStateException while none have been set.
        6 -> (state.value as LayoutCoordinates?)
            ?: throw IllegalStateException("Required value was null.")

        7 -> (state.value as LayoutCoordinates?)
            ?: throw IllegalStateException("Required value was null.")

        8 -> (state.value as LayoutCoordinates?)
            ?: throw IllegalStateException("Required value was null.")

        9 -> {
            // A fresh scope is made on each call and filled by the stored builder before it is
            // returned, so items from earlier calls never carry over.
            val navigationSuiteScopeImpl = NavigationSuiteScopeImpl()
            (state.value as Function1<NavigationSuiteScope, Unit>).invoke(navigationSuiteScopeImpl)

            navigationSuiteScopeImpl
        }

        10 -> {
            // Reset branches like this one write false whatever the current value, so calling them
            // twice leaves the same result.
            state.value = false
            Unit
        }

        11 -> {
            val state =  state
            state.value = (state.value as Boolean).not()
            Unit
        }

        12 -> {
            val state = state
            state.value = (state.value as Boolean).not()
            Unit
        }

        13 -> {
            state.value = false
            Unit
        }

        14 -> {
            val state = state
            state.value = (state.value as Boolean).not()
            Unit
        }

        15 -> {
            val state = state
            state.value = (state.value as Boolean).not()
            Unit
        }

        16 -> {
            val state = state
            state.value = (state.value as Boolean).not()
            Unit
        }

        17 -> {
            state.value = false
            Unit
        }

        18 -> {
            // Branches 18, 19, 24 and 25 set the flag to true no matter what it held before.
            state.value = true
            Unit
        }

        19 -> {
            state.value = true
            Unit
        }

        20 -> {
            state.value = false
            Unit
        }

        21 -> {
            state.value = false
            Unit
        }

        22 -> {
            val state = state
            state.value = (state.value as Boolean).not()
            Unit
        }

        23 -> {
            state.value = false
            Unit
        }

        24 -> {
            state.value = true
            Unit
        }

        25 -> {
            state.value = true
            Unit
        }

        else -> {
            state.value = false
            Unit
        }
    }
}
