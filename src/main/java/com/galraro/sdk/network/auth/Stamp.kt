/*
 * A Ktor client plugin that lets each registered StampProvider write headers onto a request just
 * before it is sent. The provider list starts empty, and the prepare step ignores its config
 * block, so providers can only be added through internal access to the list.
 */
package com.galraro.sdk.network.auth

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.util.AttributeKey

class Stamp {
    internal val providers = mutableListOf<StampProvider>()

    companion object Plugin : HttpClientPlugin<Unit, Stamp> {

        override val key = AttributeKey<Stamp>("StampLog")

        override fun prepare(block: Unit.() -> Unit) = Stamp()

        override fun install(plugin: Stamp, scope: HttpClient) {
            plugin.run {
                // The HttpSend interceptor runs the providers in list order, each one suspending
                // while it loads its value.
                scope.plugin(HttpSend).intercept { context ->

                    providers.forEach { it.addRequestHeaders(context) }
                    println("Auth. Intercept.Stamp: ")

                    // execute passes the modified request on to the real send.
                    execute(context)
                }
            }
        }
    }
}
