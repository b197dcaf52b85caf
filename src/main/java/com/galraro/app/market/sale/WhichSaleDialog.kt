/*
 * Asks the user to pick one of several purchases and returns the chosen code from a suspend call.
 * createAndShow suspends until a row tap resumes the dialog's continuation with that purchase's
 * code.
 */
package com.galraro.app.market.sale

import android.content.Context
import com.galraro.app.market.sdk.view.SuspendableDialog
import com.galraro.sdk.model.Purchase
import kotlinx.coroutines.CancellableContinuation

class WhichSaleDialog(context: Context, sales: List<Purchase>) :
    SuspendableDialog(context) {

    // Constructors
    init {
        setCancelable(true)
        setView(WhichSaleRecyclerView(context, sales) { selectedCode: String ->
            @Suppress("UNCHECKED_CAST")
            (continuation as CancellableContinuation<String>?)?.resumeWith(Result.success(selectedCode))

            dismiss()
        })
    }

    companion object {

        // Public methods
        suspend fun createAndShow(context: Context, sales: List<Purchase>): String {
            return WhichSaleDialog(context, sales).suspend() as String
        }
    }
}
