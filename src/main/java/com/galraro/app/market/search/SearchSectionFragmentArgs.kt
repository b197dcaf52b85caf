/*
 * Rebuilds the search section screen's navigation arguments from a Bundle. Each required key is
 * checked in order, and the first missing or invalid one throws IllegalArgumentException before
 * any instance is built.
 */
package com.galraro.app.market.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchSectionFragmentArgs(
    val query: String,

    val section: String,

    val sectionLabel: String?,

    private val deprecated: Boolean = false
): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchSectionFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read
            // from it.
            bundle.classLoader = SearchSectionFragmentArgs::class.java.classLoader
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
                // A key that is present but mapped to null is rejected the same way as a missing
                // key, so a bundle with "query" set to null throws here.
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __section : String?
            if (bundle.containsKey("section")) {
                __section = bundle.getString("section")
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"section\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __sectionLabel : String?
            if (bundle.containsKey("sectionLabel")) {
                // A present key mapped to null is accepted, so sectionLabel can end up null.
                __sectionLabel = bundle.getString("sectionLabel")
            } else {
                throw IllegalArgumentException("Required argument \"sectionLabel\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __deprecated : Boolean
            if (bundle.containsKey("deprecated")) {
                __deprecated = bundle.getBoolean("deprecated")
            } else {
                // This argument is optional, so a missing key defaults to false instead of
                // throwing.
                __deprecated = false
            }
            return SearchSectionFragmentArgs(
                query = __query,
                section = __section,
                sectionLabel = __sectionLabel,
                deprecated = __deprecated
            )
        }
    }
}
