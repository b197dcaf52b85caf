/*
 * Asks the user to confirm the shipping address already stored on a purchase, then sends it to the
 * server. The layout is bound to the purchase address and uses this dialog as its click listener.
 * A click posts the address under the purchase code. On success the response goes to the dialog's
 * subscriber, the stream completes and the dialog closes. Cancelling clears any request still in
 * flight, and createAndShow gives callers the response as an Observable.
 */
package com.galraro.app.market.sale

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.galraro.app.market.R
import com.galraro.app.market.data.MarketDataHelper
import com.galraro.app.market.databinding.DialogAddressAffirmationBinding
import com.galraro.app.market.rx.plusAssign
import com.galraro.sdk.data.rx.ErrorDialogAction
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.view.ObservableDialog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody

class AddressAffirmationDialog(
        context: Context,
        private val dataHelper: MarketDataHelper,
        private val purchase: Purchase
) : ObservableDialog<ResponseBody>(context), View.OnClickListener {

    /**
     * Inflated at construction, so init can bind it straight away.
     */
    private var binding: DialogAddressAffirmationBinding = DialogAddressAffirmationBinding.inflate(layoutInflater)
    private var disposable = CompositeDisposable()

    init {
        val view = binding.root
        binding.address = purchase.address
        binding.setListener(this)
        setView(view)
        setTitle(context.getString(R.string.dialog_title_address))
        setCancelable(true)
    }

    override fun onClick(view: View) {
        // The address is read back from the binding at click time. If it is null, the click does
        // nothing.
        binding.address?.let {
            disposable += dataHelper.postShippingAddress(purchase.code, it)
                    .subscribe(Consumer { value ->
                        getSubscriber()?.onNext(value)
                        // The stream completes after its single value, so a caller sees one
                        // response and then the end.
                        getSubscriber()?.onComplete()
                        dismiss()
                    }, ErrorDialogAction(context))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Disposes an unfinished post, so a cancelled dialog never emits.
        disposable.clear()
    }

    companion object {
        fun createAndShow(context: Context, dataHelper: MarketDataHelper, purchase: Purchase): Observable<ResponseBody> {
            val dialog = AddressAffirmationDialog(context, dataHelper, purchase)
            dialog.show()
            // The dialog is shown first. The caller's subscription to the returned Observable is
            // what later receives the response.
            return dialog.createObservable()
        }
    }
}
