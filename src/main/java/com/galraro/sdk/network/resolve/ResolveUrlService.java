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

    /**
     * The link the click-tracking URL redirects to (see ResolveUrlKt.resolveTrackedUrl); a
     * suspend function to Kotlin callers.
     */
    public Object resolve(String url, kotlin.coroutines.Continuation<? super String> continuation) {
        return ResolveUrlKt.resolveTrackedUrl(client, url, continuation);
    }
}
