package com.galraro.sdk.network.resolve;

public final class ResolveUrlRepo  {
    public final ResolveUrlService resolveUrlService;

    public ResolveUrlRepo(ResolveUrlService resolveUrlService) {
        // Forces a NullPointerException on a null service at construction.
        resolveUrlService.getClass();
        this.resolveUrlService = resolveUrlService;
    }
}
