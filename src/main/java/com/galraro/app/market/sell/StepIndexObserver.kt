/*
 * Handles step index updates: a one-step advance calls nextStep, reaching the form's group count
 * finishes creation, and then the index is stored.
 */
package com.galraro.app.market.sell

internal class StepIndexObserver(private val fragment: CreateListingFragment) {

    suspend operator fun invoke(value: Int) {
        if (fragment.binding.index + 1 == value) fragment.nextStep()
        if (fragment.model.form.value != null &&
            value >= fragment.model.form.value!!.groups.size
        ) {
            fragment.onListingCreated()
        }
        fragment.binding.index = value
    }
}
