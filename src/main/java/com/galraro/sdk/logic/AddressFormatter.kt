/*
 * Builds a multi-line mailing label from an Address: the name, the street lines, then a "city,
 * state zip" line, skipping every null part along with its separator.
 */
package com.galraro.sdk.logic

import com.galraro.sdk.model.Address

object AddressFormatter {

    fun Address.mailing(): String = buildString {
        this@mailing.name?.also { append("$it\n") }
        addStreet(this@mailing)
    }

    private fun StringBuilder.addStreet(address: Address) {
        address.street1?.also { append("$it\n") }
        address.street2?.also { append("$it\n") }
        address.city?.also { append("$it, ") }
        address.state?.also { append("$it ") }
        address.zip?.also { append(it) }
        // Postal is a fallback. It is appended only when zip is null or empty, and an empty zip
        // has already added nothing.
        if (address.zip.isNullOrEmpty()) address.postal?.also { append(it) }
    }
}
