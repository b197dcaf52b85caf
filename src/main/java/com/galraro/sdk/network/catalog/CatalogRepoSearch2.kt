/*
 * Sends one request through CatalogRepo's service, chosen by classId. query is the search text for
 * classId 0 and the slug for every other branch. The result is typed Any?, so callers must cast it
 * to the type the chosen branch returns.
 */
package com.galraro.sdk.network.catalog

import com.galraro.sdk.model.toRow

/** Runs the catalog service call selected by [classId] with [query] and returns its result. */
class CatalogRepoSearch2(
    private val catalogRepo: CatalogRepo,
    private val query: String,
    private val classId: Int,
) {
    suspend fun load(): Any? {
        // Only the values 0 to 5 pick a named call. Any other classId, including negative ones,
        // falls through to unsubscribe.
        return when (classId) {
            0 -> {
                // Whitespace is trimmed only in this branch, and the search asks for the first
                // page (cursor 0) across all sections.
                val query2 = query?.trim()
                catalogRepo.catalogService.search(
                    query = query2,
                    section = null,
                    cursor = 0
                ).map { it.toRow() }
            }

            1 -> {
                catalogRepo.catalogService.filterOptions(query)

            }

            2 -> {
                catalogRepo.catalogService.priceHistory(query)

            }

            3 -> {
                catalogRepo.catalogService.product(query)

            }

            4 -> {
                catalogRepo.catalogService.sectionHome(query).map { it.toRow() }

            }

            5 -> {
                catalogRepo.catalogService.subscribeForm(query)

            }

            else -> {
                catalogRepo.catalogService.unsubscribe(query)

            }


        }
    }

}
