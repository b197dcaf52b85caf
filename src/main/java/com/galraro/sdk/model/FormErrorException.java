package com.galraro.sdk.model;

/**
 * Represents an error for a form.
 * Contains the [form] which failed and the [errorBodyString] which contains the error message.
 *
 */
public final class FormErrorException extends Exception {

    private final Form form;

    private final String errorBodyString;

    /**
     * The exception becomes the cause; neither form nor errorBodyString is checked for null.
     */
    public FormErrorException(Form form, String errorBodyString, Throwable exception) {
        super(exception);
        this.form = form;
        this.errorBodyString = errorBodyString;
    }

    public final String getErrorBodyString() {
        return this.errorBodyString;
    }

    public final Form getForm() {
        return this.form;
    }
}
