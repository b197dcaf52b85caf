/*
 * Callback contract that reports a Device together with a boolean selection flag.
 */
package com.galraro.sdk.ui.listener;

import com.galraro.sdk.model.Device;

public interface OnDeviceSelectedListener {
    void onDeviceSelected(Device device, boolean selected);
}
