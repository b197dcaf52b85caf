package com.galraro.app.market.view.listener;

/**
 * Listener to be notified when a scrollable view is scrolled.
 *
 */
public interface ScrollableViewScrolledListener {

    /**
     * Called when the view is scrolled.
     *
     * @param isScrolled {@code true} if the view is scrolled, otherwise {@code false}.
     */
    void onScrolled(boolean isScrolled);
}
