/*
 * Produces the Retrofit.Builder by resolving an OkHttpClient and a Moshi from their providers and
 * passing both to ApiModule.provideRetrofit$sdk_prodRelease. Its Retrofit.Builder type is the one
 * the service factories in this package ask for through their retrofitProvider.
 */
package com.galraro.sdk;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofit$sdk_prodReleaseFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public ApiModule_ProvideRetrofit$sdk_prodReleaseFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, clientProvider, moshiProvider);
  }

  public static Retrofit.Builder provideInstance(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    // Each call resolves the client before Moshi and goes through the module again, so nothing
    // here reuses an earlier builder.
    return proxyProvideRetrofit$sdk_prodRelease(module, clientProvider.get(), moshiProvider.get());
  }

  public static ApiModule_ProvideRetrofit$sdk_prodReleaseFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new ApiModule_ProvideRetrofit$sdk_prodReleaseFactory(module, clientProvider, moshiProvider);
  }

  public static Retrofit.Builder proxyProvideRetrofit$sdk_prodRelease(ApiModule instance,
      OkHttpClient client, Moshi moshi) {
    // A null builder from the module throws a NullPointerException here rather than reaching a
    // service factory.
    return Preconditions.checkNotNull(instance.provideRetrofit$sdk_prodRelease(client, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
