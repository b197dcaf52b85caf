/*
 * Nests serializable types: three argument-free singletons and two data classes carrying string
 * slugs, all encodable with kotlinx.serialization.
 */
package com.galraro.app.market.support

import kotlinx.serialization.Serializable

class SupportComposer {
    @Serializable
    data object SupportGraph

    @Serializable
    data object Support

    @Serializable
    data object Search

    /**
     * Equality and encoding cover both slug and title.
     */
    @Serializable
    data class Category(
        val slug: String,
        val title: String
    )

    @Serializable
    data class Question(
        val slug: String
    )
}
