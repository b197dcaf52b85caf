/*
 * Supplies the HeaderInterceptor built by UrlModule.provideHeaderInterceptor through the Factory
 * interface. get hands the stored module to the static provider, which calls the module on each
 * request. The interceptor is not cached here, so the module decides whether it returns one shared
 * interceptor or a new one. A null interceptor throws a NullPointerException with the message
 * shown.
 */
package com.galraro.sdk;

import com.galraro.sdk.data.network.interceptor.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrlModule_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final UrlModule module;

  public UrlModule_ProvideHeaderInterceptorFactory(UrlModule module) {
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {
    return provideHeaderInterceptor(module);
  }

  public static UrlModule_ProvideHeaderInterceptorFactory create(UrlModule module) {
    return new UrlModule_ProvideHeaderInterceptorFactory(module);
  }

  public static HeaderInterceptor provideHeaderInterceptor(UrlModule instance) {
    return Preconditions.checkNotNull(instance.provideHeaderInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
