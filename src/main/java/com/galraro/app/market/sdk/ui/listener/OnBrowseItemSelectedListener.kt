/*
 * Declares a single callback that receives one TempBrowse value.
 */
package com.galraro.app.market.sdk.ui.listener

import com.galraro.sdk.model.TempBrowse

interface OnBrowseItemSelectedListener {

    fun onBrowse(browse: TempBrowse)

}
