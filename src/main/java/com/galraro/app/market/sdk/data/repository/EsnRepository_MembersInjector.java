/*
 * Assigns a raw, untyped Lazy to esnService; the repository reaches the service through that
 * Lazy's get().
 */
package com.galraro.app.market.sdk.data.repository;

import dagger.Lazy;

public abstract class EsnRepository_MembersInjector {
  public static void injectEsnService(EsnRepository instance, Lazy esnService) {
    instance.esnService = esnService;
  }
}
