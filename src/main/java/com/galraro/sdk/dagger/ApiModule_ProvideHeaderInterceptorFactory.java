/*
 * Builds the HeaderInterceptor from ApiModule using three upstream providers: the shared
 * preferences manager, the client id and the client secret. The component wraps this factory in
 * DoubleCheck, so those upstream providers are read once, when the interceptor is first requested.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.data.network.interceptor.HeaderInterceptor;
import com.galraro.sdk.data.preferences.SharedPreferencesManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideHeaderInterceptorFactory implements Provider<HeaderInterceptor> {
  private final ApiModule module;

  private final Provider<SharedPreferencesManager> preferenceManagerProvider;

  private final Provider<String> clientIdProvider;

  private final Provider<String> clientSecretProvider;

  public ApiModule_ProvideHeaderInterceptorFactory(ApiModule module,
      Provider<SharedPreferencesManager> preferenceManagerProvider,
      Provider<String> clientIdProvider, Provider<String> clientSecretProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.clientIdProvider = clientIdProvider;
    this.clientSecretProvider = clientSecretProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // Resolves all three providers on every call, in the order preferences, id, secret, and hands
    // the values to the module. A failure in any of them aborts before the module runs.
    return provideHeaderInterceptor(module, preferenceManagerProvider.get(), clientIdProvider.get(), clientSecretProvider.get());
  }

  public static ApiModule_ProvideHeaderInterceptorFactory create(ApiModule module,
      Provider<SharedPreferencesManager> preferenceManagerProvider,
      Provider<String> clientIdProvider, Provider<String> clientSecretProvider) {
    return new ApiModule_ProvideHeaderInterceptorFactory(module, preferenceManagerProvider, clientIdProvider, clientSecretProvider);
  }

  public static HeaderInterceptor provideHeaderInterceptor(ApiModule instance,
      SharedPreferencesManager preferenceManager, String clientId, String clientSecret) {
    // Throws NullPointerException if the module returns no interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderInterceptor(preferenceManager, clientId, clientSecret));
  }
}
