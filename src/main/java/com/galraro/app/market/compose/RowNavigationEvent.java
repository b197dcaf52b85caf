package com.galraro.app.market.compose;

public final class RowNavigationEvent {
    public final String url;

    public final Object composeTypeRoute;

    // Bits set in defaultsMask make the matching argument fall back to null.
    public RowNavigationEvent(String url, Object composeTypeRoute, int defaultsMask) {
        // Bit 4 clears url and bit 0x10 clears composeTypeRoute. For example, 15 clears only url,
        // and 27 (16+8+2+1) clears only the route.
        String resolvedUrl = (defaultsMask & 4) != 0 ? null : url;
        Object resolvedRoute = (defaultsMask & 0x10) != 0 ? null : composeTypeRoute;
        this.url = resolvedUrl;
        this.composeTypeRoute = resolvedRoute;
    }
}
