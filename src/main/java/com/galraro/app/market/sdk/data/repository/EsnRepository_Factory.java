/*
 * Builds an EsnRepository through its no-argument constructor and leaves its fields to be set
 * separately.
 */
package com.galraro.app.market.sdk.data.repository;

import dagger.internal.Provider;

public abstract class EsnRepository_Factory implements Provider<EsnRepository> {
  public static EsnRepository newInstance() {
    return new EsnRepository();
  }
}
