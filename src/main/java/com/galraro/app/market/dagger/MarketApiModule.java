/*
 * Supplies the market feature's network objects: two base URLs derived from a shared API root, a
 * Retrofit builder wired with the given OkHttp client, the RxJava2 call adapter and the Moshi
 * converter, and the two service interfaces. Each service method receives its builder and URL from
 * the caller, so which URL a service gets is decided where the methods are wired together.
 */
package com.galraro.app.market.dagger;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.squareup.moshi.Moshi;
import com.galraro.app.market.data.MarketService;
import com.galraro.app.market.data.VersionService;

import com.galraro.sdk.network.NetworkFactoryKt;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class MarketApiModule {

    /**
     * Built once at class load. The strings are joined with no separator, so apiBaseUrl() must end
     * in "/" for "v3" to become its own path segment. HttpUrl.parse returns null for text that
     * isn't a valid http or https URL, which would leave this field null.
     */
    private static final HttpUrl PROD_API_URL = HttpUrl.parse(NetworkFactoryKt.apiBaseUrl() + "v3/");
    private static final HttpUrl PROD_API_URL_V2 = HttpUrl.parse(NetworkFactoryKt.apiBaseUrl() + "v2/");

    public HttpUrl provideBaseUrl() {
        return PROD_API_URL;
    }

    public HttpUrl provideVersionBaseUrl() {
        return PROD_API_URL_V2;
    }

    public Retrofit.Builder provideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi));
    }

    public MarketService provideMarketService(Retrofit.Builder retrofitBuilder, HttpUrl baseUrl) {
        // Sets the base URL on the passed builder, which changes that builder, then builds a new
        // Retrofit and creates the service proxy from it.
        return retrofitBuilder.baseUrl(baseUrl).build().create(MarketService.class);
    }

    public VersionService provideVersionService(Retrofit.Builder retrofitBuilder, HttpUrl baseUrl) {
        return retrofitBuilder.baseUrl(baseUrl).build().create(VersionService.class);
    }

}
