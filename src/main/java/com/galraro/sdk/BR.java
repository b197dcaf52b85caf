/*
 * Forwards the app module's BR values as constants, so both modules use identical binding ids.
 */
package com.galraro.sdk;

/** This module's binding ids: the app's values (one id space for all bindings). */
public class BR {
  public static final int _all = com.galraro.app.market.BR._all;
  public static final int carrier = com.galraro.app.market.BR.carrier;
  public static final int trackingNumber = com.galraro.app.market.BR.trackingNumber;
}
