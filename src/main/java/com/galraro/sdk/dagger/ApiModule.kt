/*
 * Creates the SDK's network objects. Repositories come from per-area factories, and Retrofit
 * service interfaces are built from a base URL and Retrofit.Builder that the caller passes in. It
 * also configures JSON parsing and the header and logging interceptors. No method stores what it
 * returns, so any reuse has to come from the caller.
 */
package com.galraro.sdk.dagger

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.galraro.app.market.sdk.data.network.FormErrorTypeAdapter
import com.galraro.sdk.data.network.interceptor.HeaderInterceptor
import com.galraro.sdk.data.preferences.SharedPreferencesManager
import com.galraro.sdk.model.FormErrors
import com.galraro.sdk.network.catalog.CatalogFactory
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.esn.EsnService
import com.galraro.sdk.network.globalClient
import com.galraro.sdk.network.esn.EsnRepo
import com.galraro.sdk.network.listing.ListingFactory
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.local.LocalFactory
import com.galraro.sdk.network.local.LocalRepo
import com.galraro.sdk.network.market.MarketFactory
import com.galraro.sdk.network.market.MarketRepo
import com.galraro.sdk.network.sale.SaleFactory
import com.galraro.sdk.network.sale.SaleRepo
import com.galraro.sdk.network.support.SupportFactory
import com.galraro.sdk.network.support.SupportRepo
import com.galraro.sdk.network.user.UserFactory
import com.galraro.sdk.network.user.UserRepo
import java.util.Date
import com.galraro.sdk.data.network.service.CatalogService
import com.galraro.sdk.data.network.service.CreateListingService
import com.galraro.sdk.data.network.service.DeprecatedService
import com.galraro.sdk.data.network.service.ListingService
import com.galraro.sdk.data.network.service.LocalService
import com.galraro.sdk.data.network.service.AuthService
import com.galraro.sdk.data.network.service.MobileService
import okhttp3.HttpUrl
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Dagger module providing the API repositories, the header interceptor and moshi.
 */

class ApiModule(private val application: Application) {
    /**
     * Each repo provider creates a new factory and returns that factory's repo property, so
     * nothing is shared between calls made here.
     */
    fun provideCatalogRepo(): CatalogRepo {
        return CatalogFactory().catalogRepo
    }

    /**
     * Built by hand around the shared globalClient. This EsnService comes from the network.esn
     * package.
     */
    fun provideEsnRepo(): EsnRepo {
        return EsnRepo(EsnService(globalClient))
    }

    /**
     * The access token is read from preferences only once, when the interceptor is built, so a
     * token saved later is not sent unless authToken is reassigned. The client id and secret are
     * passed in by the caller.
     */
    fun provideHeaderInterceptor(prefs: SharedPreferencesManager,
                                 clientId: String,
                                 clientSecret: String): HeaderInterceptor {

        return HeaderInterceptor().apply {
            username = clientId
            password = clientSecret
            authToken = prefs.getAccessToken()
        }
    }

    fun provideListingRepo(): ListingRepo {
        return ListingFactory().listingRepo
    }

    fun provideLocalRepo(): LocalRepo {
        return LocalFactory().localRepo
    }

    fun provideMarketRepo(): MarketRepo {
        return MarketFactory().marketRepo
    }

    @JvmName("provideMoshi\$sdk_prodRelease")
    internal fun provideMoshi(): Moshi {
        // Moshi consults adapters in the order they were added, so the FormErrors adapter wins
        // over the reflective Kotlin factory for that type. nullSafe makes a JSON null map to a
        // null Date.
        return Moshi.Builder()
            .add(FormErrors::class.java, FormErrorTypeAdapter())
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()
    }

    fun provideSaleRepo(): SaleRepo {
        return SaleFactory().saleRepo
    }

    fun provideSupportRepo(): SupportRepo {
        return SupportFactory().supportRepo
    }

    fun provideUserRepo(): UserRepo {
        return UserFactory().userRepo
    }


    /**
     * Retrofit.Builder.baseUrl replaces any earlier base URL on the same builder, so one builder
     * can be shared by all of these providers, because each sets its own URL right before build.
     * Retrofit rejects a base URL whose path does not end in "/" with IllegalArgumentException;
     * the URLs UrlModule provides all end in one.
     */
    fun provideCatalogService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): CatalogService {
        return retrofit.baseUrl(baseUrl).build().create(CatalogService::class.java)
    }

    fun provideCreateListingService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): CreateListingService {
        return retrofit.baseUrl(baseUrl).build().create(CreateListingService::class.java)
    }

    fun provideDeprecatedService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): DeprecatedService {
        return retrofit.baseUrl(baseUrl).build().create(DeprecatedService::class.java)
    }

    /**
     * Fully qualified because provideEsnRepo uses a different class with the same simple name,
     * from the network.esn package.
     */
    fun provideEsnService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): com.galraro.sdk.data.network.service.EsnService {
        return retrofit.baseUrl(baseUrl).build().create(com.galraro.sdk.data.network.service.EsnService::class.java)
    }

    fun provideListingService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): ListingService {
        return retrofit.baseUrl(baseUrl).build().create(ListingService::class.java)
    }

    fun provideLocalService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): LocalService {
        return retrofit.baseUrl(baseUrl).build().create(LocalService::class.java)
    }

    fun provideLoginService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): AuthService {
        return retrofit.baseUrl(baseUrl).build().create(AuthService::class.java)
    }

    fun provideMobileService(baseUrl: HttpUrl, retrofit: Retrofit.Builder): MobileService {
        return retrofit.baseUrl(baseUrl).build().create(MobileService::class.java)
    }

    @JvmName("provideHttpLoggingInterceptor\$sdk_prodRelease")
    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Delegates to the ApiModule in the com.galraro.sdk package, a separate class with the
        // same simple name, and creates a new instance of it on every call.
        return com.galraro.sdk.ApiModule(application).provideHttpLoggingInterceptor()
    }

    companion object
}
