/*
 * Produces a CreateListingService through ApiModule.provideCreateListingService, which needs a
 * base HttpUrl and a Retrofit.Builder. Both come from providers that are held as they are at
 * construction time.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.data.network.service.CreateListingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCreateListingServiceFactory implements Factory<CreateListingService> {
  private final ApiModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideCreateListingServiceFactory(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreateListingService get() {
    // Values are fetched from the providers here on every call, not cached by this factory, so
    // each get hands the module a URL and builder and receives a service in return.
    return provideCreateListingService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ApiModule_ProvideCreateListingServiceFactory create(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideCreateListingServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  public static CreateListingService provideCreateListingService(ApiModule instance,
      HttpUrl baseUrl, Retrofit.Builder retrofit) {
    // A null from the module throws a NullPointerException with the message below, so this method
    // never returns null.
    return Preconditions.checkNotNull(instance.provideCreateListingService(baseUrl, retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
