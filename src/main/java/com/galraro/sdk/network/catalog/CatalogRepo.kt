package com.galraro.sdk.network.catalog

/**
 * Holds the service that CatalogRepoSearch2 calls for each classId.
 */
class CatalogRepo(
    val catalogService: CatalogService,
)
