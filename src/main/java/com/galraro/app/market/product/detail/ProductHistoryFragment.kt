/*
 * Shows a product's price history: the slug comes from the arguments set by newInstance, the
 * injected data helper supplies the price, and each result is written to the binding. Injection
 * happens in onCreate, the binding in onCreateView and the request in onActivityCreated, so the
 * helper and binding both exist before the request starts. The subscription is tied to the view's
 * lifetime through the composite disposable.
 */
package com.galraro.app.market.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.data.MarketDataHelper
import com.galraro.app.market.databinding.ViewProductHistoryBinding
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener
import com.galraro.sdk.data.rx.ErrorDialogAction
import com.galraro.sdk.model.ProductPrice
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ProductHistoryFragment : Fragment(), ScrollableViewScrolledListener {

    private var binding: ViewProductHistoryBinding? = null
    @Inject
    lateinit var dataHelper: MarketDataHelper
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.activity!!.application as MarketApplication).marketComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewProductHistoryBinding.inflate(inflater, container, false)
        // Registers this fragment as the binding's scroll listener, which drives onScrolled.
        binding!!.setListener(this)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val slug = arguments!!.getString("extra_slug")!!
        retrievePriceHistory(slug)
    }

    private fun retrievePriceHistory(slug: String) {
        val price = dataHelper.getPrice(slug)
        val context = context
        // Each emitted price is set on the binding; errors go to ErrorDialogAction with the
        // fragment's context.
        disposable.add(
            price.subscribe(Consumer<ProductPrice> { productPrice -> binding!!.setProductPrice(productPrice) }, ErrorDialogAction(context!!))
        )
    }

    override fun onScrolled(beginning: Boolean) {
        // The shadow is hidden while the content is at its start and shown once it has scrolled
        // away.
        binding!!.shadow.visibility = if (beginning) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // Cancels the price request with the view it binds to.
        disposable.clear()
        super.onDestroyView()
    }

    companion object {

        fun newInstance(deviceSlug: String): ProductHistoryFragment {
            val fragment = ProductHistoryFragment()
            val args = Bundle()
            args.putString("extra_slug", deviceSlug)
            fragment.arguments = args
            return fragment
        }
    }
}
