/*
 * Declares one no-argument callback for reporting that a bound attribute changed.
 */
package com.galraro.app.market.view.listener;

public interface OnBoundAttrChangedListener {
    void onBoundAttrChanged();
}
