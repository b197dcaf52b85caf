/*
 * Supplies the network repositories and the JSON serializer to the dependency graph. Most
 * repositories come from a new factory instance on each call. The ESN repository is built directly
 * from a service over the shared global client. None of these providers carries a scope, so Dagger
 * calls the method again for every injection, and each consumer gets its own factory and
 * repository.
 */
package com.galraro.app.market.sdk.dagger

import android.app.Application

import com.galraro.app.market.sdk.data.network.FormErrorTypeAdapter
import com.galraro.sdk.model.FormErrors

import com.galraro.sdk.network.catalog.CatalogFactory
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.esn.EsnService
import com.galraro.sdk.network.esn.EsnRepo
import com.galraro.sdk.network.listing.ListingFactory
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.local.LocalFactory
import com.galraro.sdk.network.local.LocalRepo
import com.galraro.sdk.network.market.MarketFactory
import com.galraro.sdk.network.market.MarketRepo
import com.galraro.sdk.network.resolve.ResolveUrlFactory
import com.galraro.sdk.network.resolve.ResolveUrlRepo
import com.galraro.sdk.network.sale.SaleFactory
import com.galraro.sdk.network.sale.SaleRepo
import com.galraro.sdk.network.support.SupportFactory
import com.galraro.sdk.network.support.SupportRepo
import com.galraro.sdk.network.tradein.TradeinFactory
import com.galraro.sdk.network.tradein.TradeinRepo
import com.galraro.sdk.network.user.UserFactory
import com.galraro.sdk.network.user.UserRepo
import com.galraro.sdk.network.globalClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

import dagger.Module
import dagger.Provides

@Module
class ApiModule(private val application: Application) {

    /**
     * A new ListingFactory is created per injection; only its listingRepo is kept.
     */
    @Provides
    fun provideListingRepo(): ListingRepo {
        return ListingFactory().listingRepo
    }

    @Provides
    fun provideSaleRepo(): SaleRepo {
        return SaleFactory().saleRepo
    }

    @Provides
    fun provideCatalogRepo(): CatalogRepo = CatalogFactory().catalogRepo

    @Provides
    fun provideMarketRepo(): MarketRepo = MarketFactory().marketRepo

    /**
     * Unlike the others, this repository is built by hand, and its service wraps the same
     * globalClient object on every call.
     */
    @Provides
    fun provideEsnRepo(): EsnRepo = EsnRepo(EsnService(globalClient))

    @Provides
    fun provideTradeinRepo(): TradeinRepo = TradeinFactory().tradeinRepo

    @Provides
    fun provideSupportRepo(): SupportRepo = SupportFactory().supportRepo

    @Provides
    fun provideLocalRepo(): LocalRepo = LocalFactory().localRepo

    @Provides
    fun provideUserRepo(): UserRepo = UserFactory().userRepo

    /**
     * Moshi picks the first adapter that matches, so FormErrors uses its own adapter ahead of the
     * reflective Kotlin factory.
     */
    @Provides
    @JvmName("provideMoshi\$app_prodRelease")
    internal fun provideMoshi(): Moshi {
        // The nullSafe wrapper lets a JSON null decode to a null Date and writes a null Date back
        // as JSON null instead of passing null to the RFC 3339 adapter.
        return Moshi.Builder()
            .add(FormErrors::class.java, FormErrorTypeAdapter())
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()
    }

    @Provides
    fun provideResolveRepo(): ResolveUrlRepo = ResolveUrlFactory().resolveUrlRepo

    companion object
}
