/*
 * Creates an EsnService by handing ApiModule.provideEsnService a base HttpUrl and a
 * Retrofit.Builder taken from two providers. The providers are only stored by the constructor.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.data.network.service.EsnService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class ApiModule_ProvideEsnServiceFactory implements Factory<EsnService> {
  private final ApiModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideEsnServiceFactory(ApiModule module, Provider<HttpUrl> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EsnService get() {
    // Each get resolves both providers at call time and passes the results straight to the module,
    // so nothing is cached at this level.
    return provideEsnService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ApiModule_ProvideEsnServiceFactory create(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideEsnServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  public static EsnService provideEsnService(ApiModule instance, HttpUrl baseUrl,
      Retrofit.Builder retrofit) {
    // A null service from the module causes a NullPointerException with the message below rather
    // than a null result.
    return Preconditions.checkNotNull(instance.provideEsnService(baseUrl, retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
