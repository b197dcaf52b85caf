/*
 * Wraps a possibly null value: isPresent reports whether it is non-null, and get returns it or
 * throws IllegalStateException.
 */
package com.galraro.sdk.model.util;

public final class Optional<M> {

    private final M optional;

    public Optional(M obj) {
        optional = obj;
    }

    public boolean isPresent() {
        return optional != null;
    }

    public M get() {
        if (optional != null) {
            return optional;
        } else {
            throw new IllegalStateException("No value present");
        }
    }
}
