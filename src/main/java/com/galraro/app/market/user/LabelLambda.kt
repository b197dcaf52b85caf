/*
 * Emits text or tags built from items, picked by i. For 0 and for any value other than 1 or 2, it
 * shows See all for an empty list and More otherwise. For 1 it shows one AttributeTag per
 * Property, and for 2 a pluralised comment count.
 */
package com.galraro.app.market.user

import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalResources
import com.galraro.app.market.R
import com.galraro.app.market.listing.AttributeTag
import com.galraro.sdk.model.Property

/**
 * Content built from [items]: a "See all"/"More" label, attribute tags for 1,
 * or the comment count for 2.
 */
class LabelLambda(
    val i: Int,
    val items: List<*>,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when(i){
            0-> Text(
                text = if (items.isEmpty()) "See all" else "More",
            )
            // The list cast is unchecked, so a non-Property element fails only when forEach passes
            // it to AttributeTag.
            1->(items as List<Property>).forEach { res ->
            AttributeTag(res)
        }
            2-> {
                // The size is passed twice, once to pick the plural form and once as the format
                // argument, so 1 item selects the singular form filled with 1.
                val size = items.size
                Text(
                    text = LocalResources.current.getQuantityString(
                        R.plurals.listing_numComments,
                        size,
                        size,
                    )
                )
            }
            else ->
                Text(
                    text = if (items.isEmpty()) "See all" else "More",
                )

        }
    }

}
