/*
 * Each id copies the value from the app's generated BR, so code in this package passes the same
 * variable numbers that the app's bindings accept.
 */
package com.galraro.sdk.ui;

/** This module's binding ids: the app's values (one id space for all bindings). */
public class BR {
  public static final int _all = com.galraro.app.market.BR._all;
  public static final int device = com.galraro.app.market.BR.device;
  public static final int listener = com.galraro.app.market.BR.listener;
  public static final int onClick = com.galraro.app.market.BR.onClick;
  public static final int product = com.galraro.app.market.BR.product;
}
