/*
 * Gives ESN-check calls access to the injected EsnRepo. The repository holds only a lazily
 * resolved service, and each of the three top-level functions calls get() on it. Injection must
 * therefore have set esnService before any of them runs, or lateinit throws.
 */
package com.galraro.app.market.sdk.data.repository

import com.galraro.sdk.model.EsnCheck
import com.galraro.sdk.model.EsnCredit
import com.galraro.sdk.model.EsnTask
import com.galraro.sdk.network.esn.EsnRepo
import dagger.Lazy
import javax.inject.Inject

/**
 * ESN/IMEI checks: credits left (GET esn/credit), submitting an ESN (POST esn/check) and the
 * results of a submitted task (GET esn/check?task_id). The service is created on first use.
 */
class EsnRepository {
    @Inject
    lateinit var esnService: Lazy<EsnRepo>
}

suspend fun fetchCredits(repo: EsnRepository): EsnCredit = repo.esnService.get().getCredits()

suspend fun EsnRepository.submitEsnForCheck(esn: String): EsnTask = esnService.get().submit(esn)

suspend fun EsnRepository.getEsnCheck(taskId: String): EsnCheck = esnService.get().checkResults(taskId)
