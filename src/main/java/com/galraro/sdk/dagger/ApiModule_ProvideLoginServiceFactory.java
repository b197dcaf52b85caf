/*
 * Produces the AuthService returned by ApiModule.provideLoginService, built from a base HttpUrl
 * and a Retrofit.Builder. Both are held as providers until a service is asked for.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.data.network.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLoginServiceFactory implements Factory<AuthService> {
  private final ApiModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideLoginServiceFactory(ApiModule module, Provider<HttpUrl> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    // Both providers are resolved during this call, and their results go directly to the module,
    // which returns the service.
    return provideLoginService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ApiModule_ProvideLoginServiceFactory create(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideLoginServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  public static AuthService provideLoginService(ApiModule instance, HttpUrl baseUrl,
      Retrofit.Builder retrofit) {
    // A null AuthService from the module throws a NullPointerException with the message below, so
    // null never reaches the caller.
    return Preconditions.checkNotNull(instance.provideLoginService(baseUrl, retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
