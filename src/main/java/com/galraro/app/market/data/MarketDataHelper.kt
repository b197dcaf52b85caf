package com.galraro.app.market.data

import com.galraro.sdk.data.DataRepository
import com.galraro.sdk.data.network.service.DeprecatedService
import com.galraro.sdk.model.Address

import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * The app's data repository of the older screens (ExternalActivity subclasses, legacy fragments):
 * the SDK's DataRepository plus the app's own services. MarketDataHelper_Factory fills the
 * DataRepository members and these two.
 */
open class MarketDataHelper : DataRepository() {

    @Inject
    lateinit var marketService: MarketService

    @Inject
    lateinit var versionService: VersionService

    @Inject
    lateinit var deprecatedService: Lazy<DeprecatedService>

    /**
     * The buyer confirms the sale's shipping address (AddressAffirmationDialog). The older API
     * names the side in order_part, where ListingService.postShippingInfo sends from_role.
     */
    fun postShippingAddress(code: String, address: Address): Observable<ResponseBody> =
        tryApi(deprecatedService.get().postShippingAddress(code, address.name.orEmpty(), address.street1.orEmpty(),
            address.street2.orEmpty(), address.city.orEmpty(), address.state.orEmpty(), address.postal.orEmpty(),
            address.phone.orEmpty(), "buyer"))
}
