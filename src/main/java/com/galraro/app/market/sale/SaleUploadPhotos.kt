/*
 * Uploads the chosen image URIs for the current sale through ImageChoosingManager, keyed by the
 * view model's sale code. The result is whatever that upload call returns.
 */
package com.galraro.app.market.sale

import android.content.Context
import android.net.Uri
import com.galraro.app.market.sdk.util.ImageChoosingManager

/**
 * Both branches upload identically; saleCode must be set, otherwise the double-bang throws.
 */
internal fun SaleUploadPhotos(model: SaleViewModel, context: Context, uris: Array<Uri>, classId: Int) =
    when (classId) {
        0 -> {
            ImageChoosingManager.upload(context, uris, model.saleCode!!, true)
        }
        else -> {
            ImageChoosingManager.upload(context, uris, model.saleCode!!, true)
        }
    }
