/*
 * Sends ESN checks, result lookups and credit queries to a lazily supplied service, running each
 * call on the IO dispatcher.
 */
package com.galraro.sdk.data.repository

import com.galraro.sdk.network.esn.EsnRepo

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EsnRepository
{
    // Resolved and cast to EsnRepo on every call, so the service is built only on first use.
    @Inject
    lateinit var esnService: Lazy<*>

    suspend fun submitEsnForCheck(esn: String) = withContext(Dispatchers.IO) {
        (esnService.get() as EsnRepo).submit(esn)
    }

    suspend fun getEsnCheckResults(taskId: String) = withContext(Dispatchers.IO) {
        (esnService.get() as EsnRepo).checkResults(taskId)
    }

    suspend fun getEsnCredits() = withContext(Dispatchers.IO) {
        (esnService.get() as EsnRepo).getCredits()
    }
}
