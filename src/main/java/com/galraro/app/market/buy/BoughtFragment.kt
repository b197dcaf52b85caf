/*
 * Post-purchase screen that binds its sale code and, when next is clicked, navigates to the sale
 * screen. Navigation happens no sooner than one second after the fragment was constructed, and a
 * pending flag keeps repeated clicks from queuing it twice.
 */
package com.galraro.app.market.buy

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentBoughtBinding
import com.galraro.app.market.view.BottomNavShowIndicator
import kotlin.math.max

class BoughtFragment : Fragment(), View.OnClickListener, BottomNavShowIndicator {

    private lateinit var binding: FragmentBoughtBinding

    /**
     * Read once on first use; throws if the fragment has no arguments or saleCode is missing.
     */
    private val saleCode: String by lazy { BoughtFragmentArgs.fromBundle(arguments!!).saleCode }
    private var startTime = System.currentTimeMillis()

    private val handler = Handler()
    private var nextPagePending = false

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentBoughtBinding.inflate(inflater, container, false)
        binding.let {
            it.listener = this
            it.saleCode = saleCode
        }
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.next -> delayBeforeNextPage()
        }
    }

    override fun showBottomNav(): Boolean {
        return false
    }

    // Waits until at least DELAY_BEFORE_NEXT ms have passed since the fragment was created
    private fun delayBeforeNextPage() {
        if (nextPagePending) return
        nextPagePending = true
        // Example: a click 300 ms after creation waits 700 ms; a click at 1500 ms gives -500,
        // which is clamped to 0.
        handler.postDelayed({
            nextPage()
        }, max(0L, DELAY_BEFORE_NEXT - (System.currentTimeMillis() - startTime)))
    }

    override fun onDestroyView() {
        // Drops the pending navigation so it cannot run without a view, and clears the flag so a
        // recreated view can post again.
        handler.removeCallbacksAndMessages(null)
        nextPagePending = false
        super.onDestroyView()
    }

    private fun nextPage() {
        findNavController().navigate(
            BoughtFragmentDirections.actionBoughtFragmentToSaleFragment(saleCode))
    }

    companion object {
        private const val DELAY_BEFORE_NEXT = 1000L
    }
}
