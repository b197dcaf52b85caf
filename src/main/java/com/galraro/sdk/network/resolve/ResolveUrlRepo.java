package com.galraro.sdk.network.resolve;

public final class ResolveUrlRepo  {
    public final ResolveUrlService resolveUrlService;

    public ResolveUrlRepo(ResolveUrlService resolveUrlService) {
        // Forces a NullPointerException on a null service at construction.
        resolveUrlService.getClass();
        this.resolveUrlService = resolveUrlService;
    }

    /** The link an e-mail click-tracking URL stands for; a suspend function to Kotlin callers. */
    public Object resolve(String url, kotlin.coroutines.Continuation<? super String> continuation) {
        return resolveUrlService.resolve(url, continuation);
    }
}
