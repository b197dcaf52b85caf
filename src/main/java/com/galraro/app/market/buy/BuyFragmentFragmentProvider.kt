/*
 * Function object that returns the fragment it was constructed with on every call.
 */
package com.galraro.app.market.buy

import androidx.fragment.app.Fragment

internal class BuyFragmentFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
