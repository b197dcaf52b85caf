/*
 * userRepo reads userService when it is built, so the first access to the repo creates both, on
 * globalClient unless a client is given.
 */
package com.galraro.sdk.network.user

import com.galraro.sdk.network.globalClient
import io.ktor.client.HttpClient

/**
 * Builds the user service and repo on the app's client; each is created on first access and reused.
 */
class UserFactory(val client: HttpClient = globalClient) {
    val userService by lazy { UserService(client) }
    val userRepo by lazy { UserRepo(userService) }
}
