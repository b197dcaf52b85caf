/*
 * Links a seller's PayPal account through a web flow. The connect button launches
 * WebProcessContract with the onboarding url and the two path triggers from
 * MarketplaceConnectTriggerController. A non-null result sets RESULT_OK on the host activity and
 * finishes it.
 */
package com.galraro.app.market.user

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentPaypalMarketplaceBinding
import com.galraro.app.market.sdk.data.network.login.WebPaths
import com.galraro.app.market.sdk.data.network.login.WebProcessContract
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.sdk.logic.web.MarketplaceConnectTriggerController
import javax.inject.Inject

/**
 * Asks a seller to link a PayPal account: the button opens PayPal's onboarding page [url] in the
 * web view, which ends once PayPal sends the seller back to the profile's PayPal page. The host
 * activity (started for a result) then finishes with RESULT_OK.
 */
class PaypalMarketplaceFragment : Fragment() {

    @Inject
    lateinit var analytics: AnalyticsManager

    /**
     * newInstance must be given a non-null url. The value is read on the first tap of the connect
     * button, and a missing one throws there.
     */
    private val url: String by lazy { requireArguments().getString(ARG_URL)!! }

    private val triggerController = MarketplaceConnectTriggerController(null)

    /**
     * Registered as a field initializer, before the fragment is created, because the Activity
     * Result API requires registration before the fragment starts.
     */
    @Suppress("UNCHECKED_CAST")
    private val connect = registerForActivityResult(WebProcessContract(0) as ActivityResultContract<WebPaths, String?>) { result ->
        // null: the page was closed before PayPal sent the seller back
        if (result != null) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPaypalMarketplaceBinding.inflate(inflater, container, false)
        binding.toolbar.setTitle(R.string.paypal_connect_title)
        // Finishing here leaves the result unset, so the caller receives RESULT_CANCELED.
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.description.setText(R.string.paypal_connect_description)
        binding.connect.setText(R.string.paypal_connect_button)
        binding.setListener {
            connect.launch(WebPaths(url, triggerController.firstPathTrigger, triggerController.successPathTrigger))
        }
        return binding.root
    }

    companion object {
        private const val ARG_URL = "url"

        fun newInstance(url: String?) = PaypalMarketplaceFragment().apply { arguments = bundleOf(ARG_URL to url) }
    }
}
