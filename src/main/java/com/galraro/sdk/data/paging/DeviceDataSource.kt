/*
 * Pages a device search into the Paging library, using page numbers as keys starting at 1. Each
 * load sets networkState to LOADING and tells loadStartedCallback. It then runs the suspending
 * CatalogService.search in rxSingle and keeps the devices of the first response element. Finally
 * it records LOADED or an error state and reports it through onLoadEnded. Factory builds a new
 * source with the same query and section every time the Paging library asks for one. Loading runs
 * forward only.
 */
package com.galraro.sdk.data.paging

import android.annotation.SuppressLint
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.galraro.sdk.data.network.service.CatalogService
import com.galraro.sdk.model.Device
import kotlinx.coroutines.rx2.rxSingle

class DeviceDataSource(private val service: CatalogService,
                       private val query: String?, private val sectionType: String): PageKeyedDataSource<Int, Device>() {

    /**
     * Optional; when null, loads still run but no one is notified.
     */
    var loadStartedCallback: OnLoadStartedCallback? = null


    class Factory(private val service: CatalogService,
                  private val query: String?, private val sectionType: String): DataSource.Factory<Int, Device>() {
        override fun create(): DataSource<Int, Device> {
            return DeviceDataSource(service, query, sectionType)
        }
    }


    /**
     * Holds the most recent load's state and is written by both load methods, so it reflects
     * whichever load finished last.
     */
    var networkState: NetworkState = NetworkState.LOADING

    @SuppressLint("CheckResult")
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Device>) {
        networkState = NetworkState.LOADING
        loadStartedCallback?.onLoadStarted(networkState)
        // Always asks for page 1. If the response list is empty, response[0] throws inside map,
        // and the error branch records a failed state.
        rxSingle { service.search(query, sectionType, 1) }
                .map { response -> response[0].devices }
                .subscribe ({ chunkList ->
                    networkState = NetworkState.LOADED
                    // The next key is 2 here since the first request already fetched page 1, so
                    // the first loadAfter asks for page 2.
                    callback.onResult(chunkList!!, 0, 2)
                    loadStartedCallback?.onLoadEnded(networkState)
                }, {
                    // The message comes from the throwable and may be null.
                    networkState = NetworkState.error(it.message)
                    loadStartedCallback?.onLoadEnded(networkState)
                })
    }

    @SuppressLint("CheckResult")
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Device>) {
        networkState = NetworkState.LOADING
        loadStartedCallback?.onLoadStarted(networkState)
        rxSingle { service.search(query, sectionType, params.key) }
                .map { response -> response[0].devices }
                .subscribe({ chunkList ->
                    networkState = NetworkState.LOADED
                    // Key n loads page n and passes n + 1 on; for example, key 2 fetches page 2
                    // and sets the next key to 3.
                    callback.onResult(chunkList!!, params.key + 1)
                    loadStartedCallback?.onLoadEnded(networkState)
                }, { networkState = NetworkState.error(it.message)
                    loadStartedCallback?.onLoadEnded(networkState)})
    }

    /**
     * loadInitial passes 0 as the previous key, and this body never calls the callback, so no
     * pages are ever added before the first.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Device>) { }



}
