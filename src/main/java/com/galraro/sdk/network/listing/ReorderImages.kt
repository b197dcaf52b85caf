/*
 * Reorders listing images and submits image fields through the create or edit form. reorderImages
 * numbers each image by its list position and posts the whole list as JSON. submitImageOrder
 * builds the field map on the main dispatcher, then submits it. A client error becomes a Form that
 * holds the server's error.
 */
package com.galraro.sdk.network.listing

import com.galraro.sdk.model.Form
import com.galraro.sdk.model.Image
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import com.galraro.sdk.network.PreparedRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ListingRepo.reorderImages(code: String, images: List<Image>): Any? {
    val items = images
        .mapIndexed { index, image -> image.also { it.sort = index } }
    val builder = HttpRequestBuilder().apply {
        method = HttpMethod.Post
        url.encodedPath = "v2/listing/$code/sort-images"
        contentType(ContentType.Application.Json)
        setBody(items)
    }
    return PreparedRequest(builder, listingService.client).fetchResponse()
}

suspend fun ListingRepo.submitImageOrder(code: String, images: List<Image>?, get: Boolean): Any {
    @Suppress("UNCHECKED_CAST")
    val map = withContext(Dispatchers.Main) { if (get) images.fieldMap() else images!!.formFieldMap() } as Map<String, String>?
    return try {
        if (get) listingService.submitCreateForm(code, map) else listingService.submitEditForm(code, map!!)
    } catch (e: ClientRequestException) {
        Form(error = e.response.call.body<Form>().error)
    }
}
