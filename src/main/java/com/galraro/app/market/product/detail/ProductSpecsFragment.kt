/*
 * Shows the technical details of one device, found by the slug passed through newInstance, in a
 * data-bound layout. The data helper is injected in onCreate, the layout is inflated in
 * onCreateView, and the device is requested in onActivityCreated. On success the device goes to
 * the binding and its name becomes the action bar title, while errors go to an ErrorDialogAction
 * built on the host activity. onDestroyView drops the pending request and the binding together.
 */
package com.galraro.app.market.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.data.MarketDataHelper
import com.galraro.app.market.databinding.FragmentDeviceSpecsBinding
import com.galraro.sdk.data.rx.ErrorDialogAction
import com.galraro.sdk.model.Device
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ProductSpecsFragment : Fragment() {

    /**
     * Filled by the application's market component in onCreate. It must be set before
     * retrieveDevice runs, because reading a lateinit property earlier throws.
     */
    @Inject lateinit var dataHelper: MarketDataHelper

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentDeviceSpecsBinding? = null
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity!!.application as MarketApplication).marketComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeviceSpecsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The slug argument is required. A fragment not created through newInstance has no
        // arguments, so the !! throws here.
        val slug = arguments!!.getString(EXTRA_SLUG)!!
        retrieveDevice(slug)
    }

    private fun retrieveDevice(deviceSlug: String) {
        disposable.add(dataHelper.deprecatedDeviceDetails(deviceSlug)
                .subscribe(Consumer<Device> { device ->
                    binding!!.setDevice(device)
                    (activity as AppCompatActivity).supportActionBar!!.title = device.name
                }, ErrorDialogAction(activity!!)))
    }

    override fun onDestroyView() {
        // The subscription is cleared before binding is nulled, so a late result cannot reach the
        // binding!! in the success callback after the view is gone.
        disposable.clear()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_SLUG = "extra_slug"

        /**
         * This is the only code here that stores the slug under EXTRA_SLUG for onActivityCreated
         * to read back.
         */
        fun newInstance(deviceSlug: String) = ProductSpecsFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_SLUG, deviceSlug)
            }
        }
    }
}
