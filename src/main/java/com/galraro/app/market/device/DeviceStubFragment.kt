/*
 * Shows the group behind one slug as a vertical stack of a name, a description and a device grid,
 * all built in code rather than inflated. onViewCreated makes one deprecatedDeviceStub request
 * through the host ExternalActivity's dataHelper. The result fills the three views and the
 * activity title, and errors go to an ErrorDialogAction. The subscription is held in a disposable
 * that is cleared along with the view.
 */
package com.galraro.app.market.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.galraro.app.market.ExternalActivity
import com.galraro.sdk.data.rx.ErrorDialogAction
import com.galraro.sdk.model.Device
import com.galraro.sdk.ui.list.device.GridDeviceRecyclerView
import com.galraro.sdk.ui.listener.OnDeviceSelectedListener
import io.reactivex.disposables.CompositeDisposable

/**
 * Page of a slug that stands for a group of devices (slug type "stub", device/stub/{slug}): its
 * name and description over the devices it groups; a device opens its own device page.
 */
class DeviceStubFragment : Fragment(), OnDeviceSelectedListener {

    /**
     * onDestroyView calls clear, which keeps this container usable, so a view rebuilt from the
     * back stack can add its new request; dispose would make every later addition be disposed at
     * once.
     */
    private val disposable = CompositeDisposable()
    private lateinit var name: TextView
    private lateinit var description: TextView
    private lateinit var devices: GridDeviceRecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        name = TextView(context)
        description = TextView(context)
        devices = GridDeviceRecyclerView(context, null)
        devices.setListener(this)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(description)
            addView(devices)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as ExternalActivity
        // The slug is required: a fragment made without newInstance has no ARG_SLUG and fails on
        // the !!.
        disposable.add(activity.dataHelper.deprecatedDeviceStub(requireArguments().getString(ARG_SLUG)!!)
            .subscribe({ stub ->
                activity.title = stub.name
                name.text = stub.name
                description.text = stub.description
                devices.setData(stub.devices)
            }, ErrorDialogAction(activity)))
    }

    override fun onDeviceSelected(device: Device, selected: Boolean) {
        // The selected flag is not read; any tap opens the device page by the device's slug.
        DeviceActivity.startActivity(requireActivity(), device.slug, true)
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_SLUG = "arg_slug"

        fun newInstance(slug: String): DeviceStubFragment =
            DeviceStubFragment().apply { arguments = bundleOf(ARG_SLUG to slug) }
    }
}
