/*
 * Clears the shared uploading flag, then suspends while the view model reloads the sale.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.MutableState

internal class SalePhotosUploadRefresh(private val viewModel: SaleViewModel, private val uploadingImage: MutableState<Boolean>) {
    suspend fun invoke() {
        uploadingImage.value = false
        this.viewModel.refreshSale()
    }
}
