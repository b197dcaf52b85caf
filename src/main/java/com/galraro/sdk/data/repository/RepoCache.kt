/*
 * Keeps repository state in memory: products by slug, plus the slug, edit flag, groups and
 * components of the form being edited, which FormErrorCheckAction resets once a form returns
 * without errors.
 */
package com.galraro.sdk.data.repository

import androidx.collection.SimpleArrayMap
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormGroup
import com.galraro.sdk.model.Product

/**
 * Internal cache for the repository.
 */
class RepoCache {

    private val products = SimpleArrayMap<String, Product>()

    var currentEdit = false
    var currentSlug: String? = null

    var formGroups: List<FormGroup>? = null
    var formComponents: List<FormComponent>? = null

    /**
     * Returns null when no product has been stored under this slug.
     */
    fun getProduct(slug: String) = products.get(slug)

    fun putProduct(slug: String, product: Product) {
        products.put(slug, product)
    }
}
