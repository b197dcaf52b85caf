/*
 * Defines a serializable section holding a slug, optional title and optional query.
 */
package com.galraro.app.market.search

import kotlinx.serialization.Serializable

class SearchSectionComposer {

    @Serializable
    data class Section(val slug: String, val sectionTitle: String?, val query: String? = null)

}
