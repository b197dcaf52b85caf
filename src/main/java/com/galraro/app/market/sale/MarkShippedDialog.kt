/*
 * Collects carrier, tracking number and comment for a purchase and posts them as its shipping
 * information. The form is prefilled from the purchase's first shipment, if any, and offers
 * ShippingDefs.CARRIER_LIST as carrier choices. Pressing Save reads the bound shipment and posts
 * it under the purchase code, but only when carrier and tracking are both set. A successful
 * response is emitted to the subscriber and the stream completes. Outside code builds the dialog
 * through createAndShow.
 */
package com.galraro.app.market.sale

import android.content.Context
import android.content.DialogInterface
import com.galraro.app.market.data.MarketDataHelper
import com.galraro.app.market.databinding.DialogMarkShippedBinding
import com.galraro.sdk.data.network.ShippingDefs
import com.galraro.sdk.data.rx.ErrorDialogAction
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.model.Shipment
import com.galraro.sdk.view.ObservableDialog
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody

class MarkShippedDialog protected constructor(
        context: Context,
        private val dataHelper: MarketDataHelper,
        purchase: Purchase
) : ObservableDialog<ResponseBody>(context), DialogInterface.OnClickListener {

    /**
     * Only the code is kept from the purchase after construction.
     */
    private val listingCode: String = purchase.code
    private var binding: DialogMarkShippedBinding = DialogMarkShippedBinding.inflate(layoutInflater)

    init {
        // Prefill with the first existing shipment, or an empty one
        val shipment = if ((purchase.shipments?.size ?: 0) > 0) {
            purchase.shipments?.let {
                it[0]
            }
        } else {
            Shipment()
        }
        binding.apply {
            this.shipment = shipment
            this.carrierChoices = ShippingDefs.CARRIER_LIST
        }
        setView(binding.root)
        setTitle("Shipping information")
        // Save routes to onClick through this dialog's OnClickListener.
        setButton(DialogInterface.BUTTON_POSITIVE, "Save", this)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        binding.shipment?.let { shipData ->
            if (shipData.carrier != null && shipData.tracking != null) {
                dataHelper.postShippingInfo(listingCode, shipData.carrier!!, shipData.tracking!!, shipData.comment)
                        .subscribe(Consumer { value ->
                            subscriber?.onNext(value)
                            subscriber?.onComplete()
                                   },
                                   ErrorDialogAction(context))
            }
        }
    }

    companion object {
        /**
         * The constructor is protected, so callers outside the class create the dialog here.
         */
        fun createAndShow(context: Context, dataHelper: MarketDataHelper, purchase: Purchase): Observable<ResponseBody> {
            val dialog = MarkShippedDialog(context, dataHelper, purchase)
            dialog.show()
            return dialog.createObservable()
        }
    }
}
