/*
 * Three ESN endpoints on the given client. Failures come out as Ktor exceptions and are not
 * converted here.
 */
package com.galraro.sdk.network.esn

import com.galraro.sdk.model.EsnCheck
import com.galraro.sdk.model.EsnCredit
import com.galraro.sdk.model.EsnTask
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters

/** ESN/IMEI checks: credits left, submitting an ESN, and the results of a submitted task. */
class EsnService(private val client: HttpClient) {

    suspend fun credits(): EsnCredit = client.get("esn/credit").body()

    /**
     * Submitting returns the task id and wait time that checkResults needs.
     */
    suspend fun submit(esn: String): EsnTask = client.post("esn/check") {
        setBody(FormDataContent(Parameters.build { append("esn", esn) }))
    }.body()

    /**
     * Same path as submit, but a GET with the id as a query parameter, e.g. esn/check?task_id=42.
     */
    suspend fun checkResults(taskId: String): EsnCheck = client.get("esn/check") {
        parameter("task_id", taskId)
    }.body()
}
