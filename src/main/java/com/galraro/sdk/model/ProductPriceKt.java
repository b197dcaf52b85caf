package com.galraro.sdk.model;

/**
 * A price equal to 0 marks an invalid price rather than a free one.
 */
public final class ProductPriceKt {

    /**
     * The price value that indicates a price is invalid.
     */
    public static final int INVALID_PRICE = 0;
}
