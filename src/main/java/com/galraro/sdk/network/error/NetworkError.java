package com.galraro.sdk.network.error;

import java.util.Map;

/**
 * An [Exception] for a failed network request.
 * It contains a display string and a mapping of error keys to error messages.
 */
public final class NetworkError extends Exception {
    public final String displayString;
    /**
     * Maps error keys to their messages; stored as passed, so it may be null.
     */
    public final Map errors;

    public NetworkError(String displayString, Throwable cause, Map errors) {
        super(cause);
        this.displayString = displayString;

        this.errors = errors;
    }
}
