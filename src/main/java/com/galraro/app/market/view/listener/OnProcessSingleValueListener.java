package com.galraro.app.market.view.listener;

/**
 * Listener for processing a single value.
 *
 */
public interface OnProcessSingleValueListener {

    /**
     * Method that is called when a value should be processed.
     *
     * @param value The value that should be processed.
     */
    void onProcessValue(final String value);
}
