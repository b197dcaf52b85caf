/*
 * Pass-through calls: listing media and sales tax go straight to ListingService, and carrier
 * products from CatalogService are turned into a row.
 */
package com.galraro.sdk.network.listing

import com.galraro.sdk.model.toRow
import com.galraro.sdk.network.catalog.CatalogRepo

suspend fun ListingRepo.getVideos(listingCode: String, page: Int) = listingService.media(listingCode, page)
suspend fun ListingRepo.estimateSalesTax(listingCode: String, page: Int) = listingService.estimateSalesTax(listingCode, page)
suspend fun CatalogRepo.carrierRow(listingCode: String, page: Int) = catalogService.carrierProducts(listingCode, page).toRow()
