package com.galraro.app.market.section

import kotlinx.serialization.Serializable

/**
 * Holder for the section navigation payload; Section is serializable so it can travel as a route
 * argument.
 */
class SectionHomeComposer {
    @Serializable
    data class Section(
        val slug: String,
        val name: String? = null
    )
}

/** The section page that a section browse item opens, titled with its name. */
fun com.galraro.sdk.model.Browse.sectionHomeRoute(): SectionHomeComposer.Section =
    SectionHomeComposer.Section(section!!, name)
