/*
 * Exception carrying a map from keys to lists of error messages, plus the Throwable that caused
 * it, which is also passed to Exception as its cause.
 */
package com.galraro.sdk.model;

import java.util.List;
import java.util.Map;

/**
 * Represents form errors.
 * Contains the [error] messages per key and the causing [Throwable].
 *
 */
public final class FormErrorsException extends Exception {

    private final Map<String, List<String>> error;

    private final Throwable exception;

    public FormErrorsException(Map<String, ? extends List<String>> error, Throwable exception) {
        super(exception);
        // Unchecked cast to drop the wildcard; the caller's map reference is stored as is.
        this.error = (Map<String, List<String>>) error;
        this.exception = exception;
    }

    public final Map<String, List<String>> getError() {
        return this.error;
    }

    public final Throwable getException() {
        return this.exception;
    }
}
