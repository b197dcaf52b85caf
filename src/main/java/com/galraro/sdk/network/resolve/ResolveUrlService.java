package com.galraro.sdk.network.resolve;

import io.ktor.client.HttpClient;

/**
 * A service for resolving URLs, holding the client it uses.
 */
public final class ResolveUrlService {
    /**
     * The client requests are sent through; set once at construction and never replaced.
     */
    public final HttpClient client;

    public ResolveUrlService(HttpClient client) {
        this.client = client;
    }
}
