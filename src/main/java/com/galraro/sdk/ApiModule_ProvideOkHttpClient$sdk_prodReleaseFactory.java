/*
 * Builds the OkHttpClient by resolving three interceptors, a HeaderInterceptor, an
 * HttpLoggingInterceptor and a ResponseLoggerInterceptor, from their providers and passing them to
 * ApiModule.provideOkHttpClient$sdk_prodRelease. get delegates to provideInstance, which resolves
 * the providers, and proxyProvideOkHttpClient$sdk_prodRelease makes the module call and checks the
 * result for null.
 */
package com.galraro.sdk;

import com.galraro.sdk.data.network.interceptor.HeaderInterceptor;
import com.galraro.sdk.data.network.interceptor.ResponseLoggerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClient$sdk_prodReleaseFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * The three interceptor providers are held unresolved, so no interceptor is obtained until get
   * or provideInstance runs.
   */
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ResponseLoggerInterceptor> responseLoggerInterceptorProvider;

  public ApiModule_ProvideOkHttpClient$sdk_prodReleaseFactory(ApiModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ResponseLoggerInterceptor> responseLoggerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.responseLoggerInterceptorProvider = responseLoggerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, headerInterceptorProvider, loggingInterceptorProvider, responseLoggerInterceptorProvider);
  }

  public static OkHttpClient provideInstance(ApiModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ResponseLoggerInterceptor> responseLoggerInterceptorProvider) {
    // Providers are resolved on every call in argument order, header, then logging, then response
    // logger; if an earlier one throws, the later ones are never asked and the module is not
    // called.
    return proxyProvideOkHttpClient$sdk_prodRelease(module, headerInterceptorProvider.get(), loggingInterceptorProvider.get(), responseLoggerInterceptorProvider.get());
  }

  /**
   * Takes the same four arguments as the constructor and returns a new factory holding them
   * unresolved.
   */
  public static ApiModule_ProvideOkHttpClient$sdk_prodReleaseFactory create(ApiModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ResponseLoggerInterceptor> responseLoggerInterceptorProvider) {
    return new ApiModule_ProvideOkHttpClient$sdk_prodReleaseFactory(module, headerInterceptorProvider, loggingInterceptorProvider, responseLoggerInterceptorProvider);
  }

  /**
   * Being static, this can be called with interceptors already in hand, bypassing the providers; a
   * null client from the module throws a NullPointerException.
   */
  public static OkHttpClient proxyProvideOkHttpClient$sdk_prodRelease(ApiModule instance,
      HeaderInterceptor headerInterceptor, HttpLoggingInterceptor loggingInterceptor,
      ResponseLoggerInterceptor responseLoggerInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient$sdk_prodRelease(headerInterceptor, loggingInterceptor, responseLoggerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
