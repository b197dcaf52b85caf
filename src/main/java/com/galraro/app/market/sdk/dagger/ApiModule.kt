package com.galraro.app.market.sdk.dagger

import android.app.Application

import com.galraro.sdk.network.catalog.CatalogFactory
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.esn.EsnFactory
import com.galraro.sdk.network.esn.EsnRepo
import com.galraro.sdk.network.listing.ListingFactory
import com.galraro.sdk.network.listing.ListingRepo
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

import dagger.Module
import dagger.Provides

/**
 * Every provider is unscoped, so each injection builds a fresh factory and returns that factory's
 * repo instead of sharing one instance.
 */
@Module
class ApiModule(private val application: Application) {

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

    @Provides
    fun provideEsnRepo(): EsnRepo = EsnFactory().esnRepo

    @Provides
    fun provideTradeinRepo(): TradeinRepo = TradeinFactory().tradeinRepo

    @Provides
    fun provideSupportRepo(): SupportRepo = SupportFactory().supportRepo

    /**
     * Injection sites ask for ResolveUrlRepo; the method name does not matter to Dagger, only the
     * return type.
     */
    @Provides
    fun provideResolveRepo(): ResolveUrlRepo = ResolveUrlFactory().resolveUrlRepo

    companion object
}
