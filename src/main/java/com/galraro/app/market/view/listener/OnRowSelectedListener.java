/*
 * Declares a single callback that receives the selected TempRow.
 */
package com.galraro.app.market.view.listener;

import com.galraro.sdk.model.TempRow;

public interface OnRowSelectedListener {
    void onHomeRowSelected(TempRow row);
}
