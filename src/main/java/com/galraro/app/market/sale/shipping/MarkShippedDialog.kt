/*
 * Collects a carrier, tracking number and comment for a purchase and posts them through the sale
 * repository. createAndShow builds the dialog and returns whatever the base dialog's suspend()
 * yields. The Save handler reads the bound shipment, posts it, and resumes the base dialog's
 * continuation with the server response.
 */
package com.galraro.app.market.sale.shipping

import android.content.Context
import android.content.DialogInterface
import com.galraro.app.market.databinding.DialogMarkShippedBinding
import com.galraro.app.market.sdk.data.network.ShippingDefs
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.sdk.view.SuspendableDialog
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.model.Shipment
import com.galraro.sdk.network.sale.SaleRepo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class MarkShippedDialog protected constructor(
    context: Context,
    private val repo: SaleRepo,
    purchase: Purchase
) : SuspendableDialog(context), DialogInterface.OnClickListener {


    companion object {
        suspend fun createAndShow(context: Context, repo: SaleRepo, purchase: Purchase) =
            MarkShippedDialog(context, repo, purchase).suspend()
    }

    /**
     * Captured at construction and sent as the first argument to postShipping.
     */
    private val listingCode: String = purchase.code
    private lateinit var binding: DialogMarkShippedBinding

    init {
        binding = DialogMarkShippedBinding.inflate(layoutInflater)
        // Prefills the form from the purchase's first shipment when the list is non-empty;
        // otherwise it binds a blank Shipment.
        val shipment = if ((purchase.shipments?.size ?: 0) > 0) purchase.shipments?.get(0) else Shipment()
        binding.shipment = shipment
        binding.carrierChoices = ShippingDefs.CARRIER_LIST
        setView(binding.root)
        setTitle("Shipping information")
        setButton(DialogInterface.BUTTON_POSITIVE, "Save", this)
    }

    override fun onClick(dialog: DialogInterface, i: Int) {
        val shipment = binding.shipment ?: return
        // Carrier and tracking are both required. If either is null, the click returns and no
        // request is sent.
        if (shipment.carrier == null || shipment.tracking == null) return

        // If the base dialog has no scope, the request is never launched.
        scope?.launch {
            try {
                val response = repo.postShipping(
                    listingCode,
                    shipment.carrier!!,
                    shipment.tracking!!,
                    shipment.comment
                )
                (continuation as CancellableContinuation<Any?>?)?.resume(response)
            } catch (e: Exception) {
                // On failure the error is shown in a separate dialog instead of resuming the
                // continuation.
                showErrorDialog(context, e)
            }
        }
    }
}
