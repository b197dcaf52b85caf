package com.galraro.sdk.network.sale

import com.galraro.sdk.model.UploadImage
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.statement.HttpResponse

/**
 * Pass-through to SaleService: each call forwards its arguments unchanged, in the same order, with
 * no caching or checks.
 */
class SaleRepo(
    val saleService: SaleService
) {

    suspend fun getSale(code: String) = saleService.sale(code)

    suspend fun postComment(
        code: String,
        comment: String,
        staffHelp: Boolean,
    ) = saleService.postComment(code, comment, staffHelp)

    /** A reply typed into a sale-message notification: a message on the sale. */
    suspend fun sellerReplyMessage(code: String, reply: String) = postComment(code, reply, false)

    /**
     * Arguments go to SaleService in declared order.
     */
    suspend fun postShipping(
        code: String,
        carrier: String,
        trackingNumber: String,
        comment: String?,
    ) = saleService.postShipping(code, carrier, trackingNumber, comment)

    /**
     * Completes the sale with the seller's rating (1 to 5); an empty comment is sent as none, and
     * `received` (the buyer got the item, as the older sale dialog asks) only when true.
     */
    suspend fun completeSale(code: String, rating: Int, comment: String, received: Boolean = false) =
        saleService.completeSale(code, rating, comment.ifEmpty { null }, received)

    /** Uploads photos to the sale (for example of the parcel), each as an "images" part. */
    suspend fun uploadImages(code: String, images: Array<UploadImage>): HttpResponse =
        saleService.client.submitFormWithBinaryData(
            "v2/sale/action/photo-upload/$code",
            formData(ImageFormBuilderAction(images))
        )
}
