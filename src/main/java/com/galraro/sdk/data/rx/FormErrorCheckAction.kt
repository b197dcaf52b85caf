package com.galraro.sdk.data.rx

import com.galraro.sdk.data.repository.RepoCache
import com.galraro.sdk.model.Form

import io.reactivex.functions.Consumer

/**
 * This class checks to see if there is an error and if there is no error clears
 * the cache of the form.
 */
internal class FormErrorCheckAction(private val cache: RepoCache) : Consumer<Form> {

    override fun accept(form: Form) {

        // Clears only when both the error map and the error string are null or empty; any error
        // keeps the cached edit state.
        if (form.errors?.map?.isEmpty() != false && form.error?.isEmpty() != false) {
            cache.currentSlug = null
            cache.currentEdit = false
            cache.formGroups = null
            cache.formComponents = null
        }
    }
}
