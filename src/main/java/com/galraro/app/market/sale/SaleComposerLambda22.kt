/*
 * Serves several two-argument callbacks from one class. Most classIds read the arguments as a
 * Composer and change flags and emit a Text or a small composable for the captured label. classId
 * 7 reads them as a Context and an array of Uris and returns the result of
 * ImageChoosingManager.uploadListing. All other branches return Unit.
 */
package com.galraro.app.market.sale

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galraro.app.market.compose.HtmlText
import com.galraro.app.market.listing.ChipTag
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.galraro.app.market.sell.FormGroupTitle

@Suppress("KotlinFunctionalInterface")
class SaleComposerLambda22: (Any?, Any?) -> Any? {
    private val label: String?
    private val classId: Int
    constructor(
        label: String?,
        classId: Int
    ) {
        this.label = label
        this.classId = classId
    }
    constructor(
        label: String?,
        flags: Int,
        classId: Int
    ) {
        this.label = label
        this.classId = classId
    }
    override fun invoke(first: Any?, second: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                // When the low two bits equal 2 and the composer can skip, the Text is not emitted
                // again, and skipToGroupEnd moves past its group.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Example: label "1234" renders "Serial number: 1234". A null label throws
                    // through !!.
                    Text("Serial number: " + label!!, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Branches 1, 2 and 8 ignore second and pass updateChangedFlags(1) instead of incoming
            // flags. The label reaches the composable possibly null.
            1 -> {
                HtmlText(label, first as Composer, updateChangedFlags(1))
            }
            2 -> {
                ChipTag(label, first as Composer, updateChangedFlags(1))
            }
            // Branches 3 to 6 behave alike: each emits a plain Text of a non-null label.
            3 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text(label!!)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text(label!!)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text(label!!)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text(label!!)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // These arguments are not composer inputs. first must be a Context and second an
                // Array<Uri>, or the casts throw ClassCastException.
                val context = first as Context
                @Suppress("UNCHECKED_CAST")
                val uris = second as Array<Uri>
                // This is the one branch whose return value is not Unit.
                return ImageChoosingManager.uploadListing(context, label, uris)
            }
            8 -> {
                FormGroupTitle(label, first as Composer, updateChangedFlags(1))
            }
            else -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Fallback for any unlisted classId. A null label shows "Create new listing"
                    // instead of throwing.
                    Text(label ?: "Create new listing")
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Composable branches produce no result, so invoke reports Unit to fill the Any? return
        // type.
        return Unit
    }
}
