/*
 * Fragment lifecycle hook that, on every fragment resume, reports the fragment's simple class name
 * to the analytics manager as the current screen, along with its host activity.
 */
package com.galraro.app.market.analytics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galraro.app.market.sdk.util.AnalyticsManager

class AnalyticsLifecycleCallbacks(private val analyticsManager: AnalyticsManager)
    : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        analyticsManager.setScreen(f.requireActivity(), f.javaClass.simpleName)
    }
}
