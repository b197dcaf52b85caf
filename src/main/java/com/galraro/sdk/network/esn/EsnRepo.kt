/*
 * Passes each credits, submit and checkResults call straight to esnService, adding no logic of its
 * own.
 */
package com.galraro.sdk.network.esn

class EsnRepo(val esnService: EsnService) {

    suspend fun getCredits() = esnService.credits()

    suspend fun submit(esn: String) = esnService.submit(esn)

    suspend fun checkResults(esn: String) = esnService.checkResults(esn)
}
