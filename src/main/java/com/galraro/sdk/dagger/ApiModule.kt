package com.galraro.sdk.dagger

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.galraro.sdk.data.network.FormErrorTypeAdapter
import com.galraro.sdk.data.network.interceptor.HeaderInterceptor
import com.galraro.sdk.data.preferences.SharedPreferencesManager
import com.galraro.sdk.model.FormErrors
import com.galraro.sdk.network.catalog.CatalogFactory
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.esn.EsnFactory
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

/**
 * Dagger module providing the API repositories, the header interceptor and moshi.
 */

class ApiModule(private val application: Application) {
    /**
     * A new factory is made on every call, so each call returns the repo of a fresh factory.
     */
    fun provideCatalogRepo(): CatalogRepo {
        return CatalogFactory().catalogRepo
    }

    fun provideEsnRepo(): EsnRepo {
        return EsnFactory().esnRepo
    }

    /**
     * The header values are copied when the interceptor is built, so a later change to the stored
     * access token is not picked up by this instance.
     */
    fun provideHeaderInterceptor(prefs: SharedPreferencesManager,
                                 clientId: String,
                                 clientSecret: String): HeaderInterceptor {

        // Client id and secret become the username and password, and the saved access token
        // becomes the auth token.
        return HeaderInterceptor().apply {
            username = clientId
            password = clientSecret
            authToken = prefs.accessToken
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

    /**
     * Moshi picks the first adapter that matches, so FormErrors uses its custom adapter ahead of
     * the reflective Kotlin factory.
     */
    internal fun provideMoshi(): Moshi {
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

    companion object
}
