/*
 * Extends the SDK's data repository with the app's injected services and with calls to an older
 * device and listing API. Each call passes a DeprecatedService request through the inherited
 * tryApi, so callers get an Observable. deprecatedService carries no injection annotation and must
 * be assigned before any of these calls, because reading an unset lateinit property throws.
 */
package com.galraro.app.market.data

import com.galraro.sdk.data.DataRepository
import com.galraro.sdk.data.network.service.DeprecatedService
import com.galraro.sdk.model.Address
import com.galraro.sdk.model.Byod
import com.galraro.sdk.model.Device
import com.galraro.sdk.model.DeviceListings
import com.galraro.sdk.model.DevicePage
import com.galraro.sdk.model.DevicePrice
import com.galraro.sdk.model.DeviceStub
import com.galraro.sdk.model.ListingDeprecated
import io.reactivex.Observable
import okhttp3.ResponseBody

import javax.inject.Inject

/**
 * The app's data repository of the older screens (ExternalActivity subclasses, legacy fragments):
 * the SDK's DataRepository plus the app's own services. MarketDataHelper_Factory fills the
 * DataRepository members and these two.
 */
open class MarketDataHelper : DataRepository() {

    /**
     * These fields are set by field injection, so an instance built without the injector leaves
     * them unset, and reading them throws.
     */
    @Inject
    lateinit var marketService: MarketService

    /**
     * VersionService has a default client argument, but here the instance comes from the injector.
     */
    @Inject
    lateinit var versionService: VersionService

    /**
     * The v1 device and BYOD pages' service, set by the component over the SDK's shared Retrofit
     * client.
     */
    lateinit var deprecatedService: DeprecatedService

    /**
     * Every wrapper below forwards its arguments unchanged to DeprecatedService and passes the
     * resulting request through tryApi, which comes from DataRepository.
     */
    fun deprecatedDevicePageType(slug: String): Observable<DevicePage> =
        tryApi(deprecatedService.getDevicePageType(slug))

    fun deprecatedDeviceStub(slug: String): Observable<DeviceStub> =
        tryApi(deprecatedService.getDeviceStub(slug))

    fun deprecatedDeviceDetails(slug: String): Observable<Device> =
        tryApi(deprecatedService.getDeviceDetails(slug))

    /**
     * A null byod lists every listing of the device; a BYOD key narrows them to that program.
     */
    fun deprecatedListings(slug: String, byod: String?): Observable<DeviceListings> =
        tryApi(deprecatedService.getDeviceListings(slug, byod, null, null))

    fun deprecatedPrice(slug: String): Observable<DevicePrice> =
        tryApi(deprecatedService.getDevicePrices(slug))

    fun deprecatedListingDetails(code: String): Observable<ListingDeprecated> =
        tryApi(deprecatedService.getListingDetails(code))

    fun getByodHomepage(key: String): Observable<Byod> =
        tryApi(deprecatedService.getByodHomepage(key))

    /**
     * The buyer confirms the sale's shipping address (AddressAffirmationDialog). The older API
     * names the side in order_part, where ListingService.postShippingInfo sends from_role.
     */
    fun postShippingAddress(code: String, address: Address): Observable<ResponseBody> =
        tryApi(deprecatedService.postShippingAddress(code, address.name.orEmpty(), address.street1.orEmpty(),
            address.street2.orEmpty(), address.city.orEmpty(), address.state.orEmpty(), address.postal.orEmpty(),
            address.phone.orEmpty(), "buyer"))
}
