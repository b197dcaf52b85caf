/*
 * Holds one flag, false at first; BoughtScreen disables its Done button while it is true.
 */
package com.galraro.app.market.buy

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the screen shown after a purchase: whether its Done button already navigates away.
 */
class BoughtViewModel : ViewModel() {
    val navigating = MutableStateFlow(false)
}
