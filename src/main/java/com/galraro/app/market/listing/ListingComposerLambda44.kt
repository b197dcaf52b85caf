/*
 * Wraps a Property in composable slots: one shows it as an AttributeTag, the other shows its name
 * in bodyMedium style.
 */
package com.galraro.app.market.listing

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.galraro.sdk.model.Property

internal fun attributeTagContent(property: Property): @Composable () -> Unit = {
    AttributeTag(property)
}

internal fun propertyNameText(property: Property): @Composable () -> Unit = {
    Text(text = property.name, style = MaterialTheme.typography.bodyMedium)
}
