/*
 * Builds the navigation action from the search screen to a section screen, carrying the query, the
 * section, an optional label and a flag. The companion factory returns a private data class typed
 * only as NavDirections, and that class packs its four values into a Bundle whenever its arguments
 * are read.
 */
package com.galraro.app.market.search

import android.os.Bundle

import androidx.navigation.NavDirections

import com.galraro.app.market.R

class SearchFragmentDirections private constructor() {

    companion object {
        fun actionSearchFragmentToSearchSectionFragment(query: String,
                                                        section: String,
                                                        sectionLabel: String?,
                                                        deprecated: Boolean) : NavDirections =
            ActionSearchFragmentToSearchSectionFragment(query,section,sectionLabel,deprecated)
    }

    private data class ActionSearchFragmentToSearchSectionFragment(
        private val query: String,
        private val section: String,
        private val sectionLabel: String?,
        private val deprecated: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchFragment_to_searchSectionFragment

        /**
         * A new Bundle is built on every read, and a null sectionLabel is stored as a null entry
         * under its key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("query", this.query)
                result.putString("section", this.section)
                result.putString("sectionLabel", this.sectionLabel)
                result.putBoolean("deprecated", this.deprecated)
                return result
            }
    }

}
