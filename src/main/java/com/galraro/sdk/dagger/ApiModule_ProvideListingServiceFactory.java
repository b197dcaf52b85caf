/*
 * Supplies a ListingService from ApiModule.provideListingService, fed with a base HttpUrl and a
 * Retrofit.Builder. Both are held as providers and not resolved until a service is requested.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.data.network.service.ListingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class ApiModule_ProvideListingServiceFactory implements Factory<ListingService> {
  private final ApiModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideListingServiceFactory(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ListingService get() {
    // The base URL and the builder are fetched from their providers at this moment, on every call,
    // before the module builds the service.
    return provideListingService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ApiModule_ProvideListingServiceFactory create(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideListingServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  public static ListingService provideListingService(ApiModule instance, HttpUrl baseUrl,
      Retrofit.Builder retrofit) {
    // A null ListingService from the module leads to a NullPointerException carrying the message
    // below, not a null return.
    return Preconditions.checkNotNull(instance.provideListingService(baseUrl, retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
