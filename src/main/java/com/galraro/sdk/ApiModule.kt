/*
 * Builds the SDK's HTTP stack: fixed v1 and v2 base URLs, a Moshi instance with custom type
 * adapters, and an OkHttpClient with three interceptors and its timeouts. provideMoshi and
 * provideOkHttpClient feed provideRetrofit, whose shared Retrofit.Builder each service provider
 * takes with one of the base URL providers to build its Retrofit interface. The base URLs come
 * from a host read once from a system property when the companion is first loaded. The Application
 * is used only to read the logging level from integer resources.
 */
package com.galraro.sdk

import android.app.Application
import com.galraro.app.market.R

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.galraro.app.market.sdk.data.network.FormErrorTypeAdapter
import com.galraro.sdk.data.network.adapter.BigDecimalAdapter
import com.galraro.sdk.data.network.interceptor.HeaderInterceptor
import com.galraro.sdk.data.network.interceptor.ResponseLoggerInterceptor
import com.galraro.sdk.data.network.service.AuthService
import com.galraro.sdk.data.network.service.CatalogService
import com.galraro.sdk.data.network.service.DeprecatedService
import com.galraro.sdk.data.network.service.ListingService
import com.galraro.sdk.data.network.service.MobileService
import com.galraro.sdk.data.network.service.ProfileListingService
import com.galraro.sdk.data.network.service.ProfileService
import com.galraro.sdk.data.network.service.SupportService
import com.galraro.sdk.data.network.service.GalraroService
import com.galraro.sdk.data.rx.ErrorUrlWrapperCallAdapter
import com.galraro.sdk.model.FormErrors

import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Every provide method returns a fresh object on each call except the base URL providers, so the
 * caller decides what is shared.
 */
class ApiModule( private val application: Application) {

    /**
     * Listings, catalog, mobile, profile and profile listing use the v2 API. Galraro, login,
     * support and deprecated use v1.
     */
    fun provideListingsBaseUrl(): HttpUrl {
        // Each URL provider returns one of the two companion constants, so every service on the
        // same API version gets the same HttpUrl instance.
        return PRODUCTION_API_URL_V2
    }

    fun provideCatalogBaseUrl(): HttpUrl {
        return PRODUCTION_API_URL_V2
    }

    fun provideMobileBaseUrl(): HttpUrl {
        return PRODUCTION_API_URL_V2
    }

    fun provideGalraroBaseUrl(): HttpUrl {
        return PRODUCTION_API_URL_V1
    }

    fun provideLoginBaseUrl(): HttpUrl {
        return PRODUCTION_API_URL_V1
    }

    fun provideProfileBaseUrl(): HttpUrl {
        return PRODUCTION_API_URL_V2
    }

    fun provideProfileListingBaseUrl(): HttpUrl {
        return PRODUCTION_API_URL_V2
    }

    fun provideSupportBaseUrl(): HttpUrl {
        return PRODUCTION_API_URL_V1
    }

    fun provideDeprecatedBaseUrl(): HttpUrl {
        return PRODUCTION_API_URL_V1
    }

    /**
     * Retrofit.Builder.baseUrl replaces the builder's URL in place, so one shared builder can
     * serve every service provider. Each call builds its own Retrofit against the URL it is given.
     * Retrofit requires that URL to end in "/", which both companion URLs do.
     */
    fun provideGalraroService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): GalraroService {
        return retrofit.baseUrl(baseUrl)
            .build()
            .create(GalraroService::class.java)
    }

    fun provideListingService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): ListingService {
        return retrofit.baseUrl(baseUrl)
            .build()
            .create(ListingService::class.java)
    }

    fun provideCatalogService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): CatalogService {
        return retrofit.baseUrl(baseUrl)
            .build()
            .create(CatalogService::class.java)
    }

    fun provideMobileService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): MobileService {
        return retrofit.baseUrl(baseUrl)
                .build()
                .create(MobileService::class.java)
    }

    fun provideLoginService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): AuthService {
        return retrofit.baseUrl(baseUrl)
            .build()
            .create(AuthService::class.java)
    }

    fun provideProfileService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): ProfileService {
        return retrofit.baseUrl(baseUrl)
                .build()
                .create(ProfileService::class.java)
    }

    fun provideProfileListingService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): ProfileListingService {
        return retrofit.baseUrl(baseUrl)
                .build()
                .create(ProfileListingService::class.java)
    }

    fun provideSupportService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): SupportService {
        return retrofit.baseUrl(baseUrl)
                .build()
                .create(SupportService::class.java)
    }

    fun provideDeprecatedService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): DeprecatedService {
        return retrofit.baseUrl(baseUrl)
            .build()
            .create(DeprecatedService::class.java)
    }

    @JvmName("provideRetrofit\$sdk_prodRelease")
    internal fun provideRetrofit(client: OkHttpClient, moshi: Moshi): Retrofit.Builder {
        // Retrofit asks call adapter factories in the order added, so ErrorUrlWrapperCallAdapter
        // gets the first chance at each return type. Rx calls that it passes on are subscribed on
        // the io scheduler, and bodies are converted with the given Moshi.
        return Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(ErrorUrlWrapperCallAdapter())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
    }

    @JvmName("provideOkHttpClient\$sdk_prodRelease")
    internal fun provideOkHttpClient(headerInterceptor: HeaderInterceptor, loggingInterceptor: HttpLoggingInterceptor, responseLoggerInterceptor: ResponseLoggerInterceptor): OkHttpClient {
        // The companion builder is built unchanged, with no settings added beyond what
        // createOkHttpClient sets.
        return createOkHttpClient(headerInterceptor, loggingInterceptor, responseLoggerInterceptor)
                .build()
    }

    @JvmName("provideHttpLoggingInterceptor\$sdk_prodRelease")
    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor =  HttpLoggingInterceptor()
        // The when branches are resource values, not constants, so they are compared in order and
        // the first equal one wins. For example, if galraro_api_logging holds the same integer as
        // galraro_api_loggingHeaders, the level is HEADERS. Any value matching none of the three
        // gives NONE.
        val loggingLevel = application.resources.getInteger(R.integer.galraro_api_logging)
        loggingInterceptor.setLevel(when (loggingLevel) {
            application.resources.getInteger(R.integer.galraro_api_loggingBasic) ->
                HttpLoggingInterceptor.Level.BASIC
            application.resources.getInteger(R.integer.galraro_api_loggingHeaders) ->
                HttpLoggingInterceptor.Level.HEADERS
            application.resources.getInteger(R.integer.galraro_api_loggingBody) ->
                HttpLoggingInterceptor.Level.BODY
            else -> HttpLoggingInterceptor.Level.NONE
        })

        return loggingInterceptor
    }

    internal fun provideHeaderInterceptor(): HeaderInterceptor {
        // Each call makes a new interceptor; nothing here keeps or reuses one.
        return HeaderInterceptor()
    }

    /**
     * Date and BigDecimal use the explicit adapters registered here. The Date adapter is wrapped
     * with nullSafe() so a JSON null becomes a null Date instead of being passed to the RFC 3339
     * parser. Moshi asks the adapters in the order added: the reflective KotlinJsonAdapterFactory
     * passes on platform types (Date, BigDecimal, Instant) but would take FormErrors (a HashMap
     * inside) apart, so FormErrors' adapter goes ahead of it.
     */
    @JvmName("provideMoshi\$sdk_prodRelease")
    internal fun provideMoshi(): Moshi {
        // add(Type, adapter) matches only that exact class, while the factory is asked for every
        // type that no earlier entry has claimed.
        return Moshi.Builder()
            // Ahead of the reflective factory, which would otherwise take the class apart.
            .add(com.ionspin.kotlin.bignum.decimal.BigDecimal::class.java, BignumJsonAdapter.nullSafe())
            .add(FormErrors::class.java, FormErrorTypeAdapter())
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(BigDecimal::class.java, BigDecimalAdapter())
            .add(Instant::class.java, InstantJsonAdapter.nullSafe())
            .build()
    }

    /**
     * The newer models' prices (ionspin BigDecimal, e.g. a product's min_price), as the JSON
     * number's text.
     */
    private object BignumJsonAdapter : JsonAdapter<com.ionspin.kotlin.bignum.decimal.BigDecimal>() {
        /**
         * nextString accepts either a JSON number or a quoted string and returns its text, so the
         * digits reach parseString without passing through a double. For example, 12.50 keeps both
         * decimals. The nullSafe wrapper means a JSON null never reaches this method.
         */
        override fun fromJson(reader: JsonReader) = com.ionspin.kotlin.bignum.decimal.BigDecimal.parseString(reader.nextString())

        override fun toJson(writer: JsonWriter, value: com.ionspin.kotlin.bignum.decimal.BigDecimal?) {
            // toStringExpanded gives plain digits with no exponent. jsonValue writes a String as a
            // quoted JSON string, and fromJson's nextString reads that form back as well.
            writer.jsonValue(value?.toStringExpanded())
        }
    }

    /**
     * The newer models' kotlin.time.Instant (e.g. a listing's comment dates) as its ISO-8601 text.
     */
    @OptIn(ExperimentalTime::class)
    private object InstantJsonAdapter : JsonAdapter<Instant>() {
        /**
         * Instant.parse throws on text that is not an ISO-8601 instant, and the failure propagates
         * out of the Moshi read.
         */
        override fun fromJson(reader: JsonReader): Instant = Instant.parse(reader.nextString())

        override fun toJson(writer: JsonWriter, value: Instant?) {
            // Instant.toString gives the ISO-8601 form in UTC, which Instant.parse above reads
            // back to the same instant.
            writer.value(value?.toString())
        }
    }

    companion object {

        /**
         * Read once, when the companion is first loaded, so changing the property later has no
         * effect. The value needs a scheme and no trailing slash: a host X yields X/api/app/v1/.
         * If the result is not a valid http or https URL, toHttpUrlOrNull returns null and the !!
         * throws during companion initialization.
         */
        private val HOST = System.getProperty("galraro.host", "https://marketplace.example")
        private val PRODUCTION_API_URL_V1: HttpUrl = "$HOST/api/app/v1/".toHttpUrlOrNull()!!
        private val PRODUCTION_API_URL_V2: HttpUrl = "$HOST/api/app/v2/".toHttpUrlOrNull()!!

        /**
         * Returns the builder rather than a client so callers can add more settings before
         * build().
         */
        internal fun createOkHttpClient(headerInterceptor: HeaderInterceptor, loggingInterceptor: HttpLoggingInterceptor, responseLoggerInterceptor: ResponseLoggerInterceptor): OkHttpClient.Builder {
            val okHttpClientBuilder = OkHttpClient.Builder()

            // Application interceptors run in the order added for requests and in reverse for
            // responses. Whatever headerInterceptor changes is therefore already in place when the
            // logging interceptor sees the request.
            okHttpClientBuilder.addInterceptor(headerInterceptor)
            okHttpClientBuilder.addInterceptor(loggingInterceptor)
            okHttpClientBuilder.addInterceptor(responseLoggerInterceptor)
            // The connect timeout is not set, so OkHttp's default applies. The long write timeout
            // lets large request bodies keep sending, while reads fail after 10 seconds without
            // data.
            okHttpClientBuilder.readTimeout(10, TimeUnit.SECONDS)
            okHttpClientBuilder.writeTimeout(4, TimeUnit.MINUTES)

            return okHttpClientBuilder
        }
    }


}
