/*
 * Supplies the parts of a multipart form: handed to a form builder, it appends each image's bytes
 * under the single key images, so several images become repeated parts in array order and an empty
 * array adds none.
 */
package com.galraro.sdk.network.sale

import com.galraro.sdk.model.UploadImage

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers

// Adds every image as an "images" form part carrying its file name.
internal class ImageFormBuilderAction(private val images: Array<UploadImage>) : (FormBuilder) -> Unit {

    override fun invoke(builder: FormBuilder) {
        for (image in images) {
            builder.append(
                key = "images",
                value = image.bytes,
                headers = Headers.build {
                    val value = "filename=${image.fileName}"
                    append("Content-Disposition", value)
                }
            )
        }
    }
}
