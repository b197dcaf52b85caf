/*
 * Constructs a PaypalManager through its no-argument constructor; its fields are set separately.
 */
package com.galraro.app.market.sdk.data.network.login;

import dagger.internal.Provider;

public abstract class PaypalManager_Factory implements Provider<PaypalManager> {
  public static PaypalManager newInstance() {
    return new PaypalManager();
  }
}
