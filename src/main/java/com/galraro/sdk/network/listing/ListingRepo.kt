package com.galraro.sdk.network.listing

import com.galraro.sdk.model.BuyForm
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormGroup
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.model.SalesTax
import com.galraro.sdk.model.UploadImage
import com.galraro.sdk.network.sale.ImageFormBuilderAction
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.statement.HttpResponse
import io.ktor.http.parameters
import com.ionspin.kotlin.bignum.decimal.BigDecimal

@Suppress("unused")
class ListingRepo(val listingService: ListingService) {
    /**
     * Fee rate of 0.03, built from a Double, so 100 × fees gives a fee of 3.
     */
    val fees = BigDecimal.fromDouble(0.03)

    suspend fun getListing(code: String): Listing = listingService.listing(code)

    suspend fun getBuyForm(code: String): BuyForm = listingService.buyForm(code)

    /** The sales tax for the listing shipped to the address. */
    suspend fun getTaxes(code: String, addressId: Int): SalesTax = listingService.estimateSalesTax(code, addressId)

    /** Starts the purchase: the PayPal page to pay on, for the chosen shipping address. */
    suspend fun paypalLogin(code: String, addressId: Int?): PaypalLink = listingService.paypalLink(code, addressId)

    /** A seller's reply typed into a comment notification: a comment on the listing. */
    suspend fun sellerReplyMessage(code: String, reply: String): HttpResponse =
        listingService.client.submitForm("v2/listing/comment/$code", parameters { append("comment", reply) })

    suspend fun getEditForm(code: String): Form = listingService.editForm(code)

    @Suppress("UNCHECKED_CAST")
    suspend fun editListing(code: String, fields: List<FormComponent>): Form =
        listingService.submitEditForm(code, FormComponentMapper.createFormFieldMap(fields) as Map<String, String>)

    suspend fun getCreateForm(slug: String): Form = listingService.createForm(slug)

    /** Posts every group of the new listing form; a created listing comes back as its code. */
    @Suppress("UNCHECKED_CAST")
    suspend fun submitCreateForm(slug: String, groups: List<FormGroup>): Form =
        listingService.submitCreateForm(slug, FormComponentMapper.createFieldMap(groups) as Map<String, String>)

    /** Checks one step (group) of the new listing form; its errors come back in the form. */
    @Suppress("UNCHECKED_CAST")
    suspend fun validateFormGroup(slug: String, group: FormGroup): Form =
        listingService.validateFormGroup(slug, group.title ?: "", FormComponentMapper.createFormFieldMap(group.fields) as Map<String, String>)

    /** Activates (true) or cancels (false) the listing. */
    suspend fun changeStatus(code: String, activate: Boolean) = setStatus(code, activate)

    /** Deletes each image in turn. */
    suspend fun deleteImages(code: String, imageIds: Collection<Long>) {
        imageIds.forEach { deleteImage(code, it) }
    }

    /** Uploads photos of the listing, each as an "images" part. */
    suspend fun uploadImages(code: String, images: Array<UploadImage>): HttpResponse =
        listingService.client.submitFormWithBinaryData(
            "v2/listing/photo-upload/$code",
            formData(ImageFormBuilderAction(images))
        )
}
