/*
 * Both calls are extension functions on LocalRepo. Each sends a GET over the repo's client and
 * decodes the body into the declared return type, with the path set as already encoded.
 */
package com.galraro.sdk.network.local

import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Metro
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.encodedPath

/**
 * The metros that have local listings.
 */
suspend fun LocalRepo.getMetros(): List<Metro> =
    client.get { url { encodedPath = "v2/local/metros" } }.body()

/**
 * One page of a metro's local listings; a page past the end is empty.
 */
suspend fun LocalRepo.getListingsLocal(metro: String, page: Int?): List<Listing> =
    client.get {
        url {
            encodedPath = "v2/local/metro/listings/$metro"
            // A null page adds no query parameter at all.
            page?.let { parameters["page"] = it.toString() }
        }
    }.body()
