/*
 * Returns the fragment's arguments Bundle on demand, and fails with IllegalStateException instead
 * of returning null when none were set.
 */
package com.galraro.app.market.sell

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle {
        val result = fragment.arguments

        return result
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
