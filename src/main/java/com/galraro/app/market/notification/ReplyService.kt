/*
 * Handles a notification's inline reply action. It reads the typed text from RemoteInput and sends
 * it as a seller reply through the listing or sale repository, chosen by "extra_type". It then
 * cancels that notification. IntentService runs onHandleIntent on a worker thread, so runBlocking
 * can wait there for the suspending repository call.
 */
package com.galraro.app.market.notification

import android.app.IntentService
import android.app.RemoteInput
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.galraro.app.market.MarketApplication
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.sale.SaleRepo
import dagger.internal.DoubleCheck
import kotlinx.coroutines.runBlocking

class ReplyService : IntentService("ReplyService") {
    lateinit var listingRepo: dagger.Lazy<ListingRepo>
    lateinit var saleRepo: dagger.Lazy<SaleRepo>

    companion object {
        /** The RemoteInput key of the reply action that GalraroMessagingService adds. */
        const val KEY_TEXT_REPLY = "extra_reply"
    }


    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY_TEXT_REPLY)?.toString()?.let { reply ->

                val marketComponent = (application as MarketApplication).marketComponent
                // Both repositories are assigned only after a reply text is found, and before
                // runBlocking uses them.
                listingRepo = DoubleCheck.lazy<ListingRepo>(marketComponent.listingRepo())
                saleRepo = DoubleCheck.lazy<SaleRepo>(marketComponent.saleRepo())


                val code = intent.getStringExtra("extra_code")
                val type = intent.getStringExtra("extra_type")


                // If either extra is missing, nothing is sent and the notification stays.
                if (code != null && type != null) {
                    runBlocking {
                        // For example, type "sale" with code C sends the reply through SaleRepo
                        // for C. Any type other than "listing" or "sale" throws out of
                        // runBlocking.
                        when (type) {
                            "listing" -> listingRepo.get().sellerReplyMessage(code, reply)
                            "sale" -> saleRepo.get().sellerReplyMessage(code, reply)
                            else -> throw Exception("Invalid type")
                        }
                        // Cancels the notification by the "extra_notificationId" tag and the id
                        // of its type, only after the reply call returns; an unknown type throws
                        // first and skips this.
                        NotificationManagerCompat.from(this@ReplyService).cancel(intent.getStringExtra("extra_notificationId")!!, intent.getIntExtra("extra_notificationType", 0))
                    }
                }
            }
        }
    }
}
