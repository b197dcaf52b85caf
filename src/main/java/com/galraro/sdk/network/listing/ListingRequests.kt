/*
 * Extension shortcuts that forward a listing code to the matching ListingService call and return
 * its result unchanged.
 */
package com.galraro.sdk.network.listing

suspend fun ListingRepo.extend(code: String) = listingService.extend(code)
suspend fun ListingRepo.buyForm(code: String) = listingService.buyForm(code)
suspend fun ListingRepo.createForm(code: String) = listingService.createForm(code)
suspend fun ListingRepo.editForm(code: String) = listingService.editForm(code)
suspend fun ListingRepo.listing(code: String) = listingService.listing(code)
