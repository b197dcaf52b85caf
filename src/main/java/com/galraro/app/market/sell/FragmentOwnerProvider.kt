/*
 * Wraps a fragment as a function that always returns that fragment.
 */
package com.galraro.app.market.sell

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
