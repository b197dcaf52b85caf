/*
 * Exposes ApiModule's listing-repository method as a Provider. Both get and the static
 * provideListingRepo call the module method anew on every call, so any caching is left to the code
 * that wraps this provider.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.network.listing.ListingRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvideListingRepoFactory implements Provider<ListingRepo> {
  private final ApiModule module;

  public ApiModule_ProvideListingRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ListingRepo get() {
    return provideListingRepo(module);
  }

  public static ApiModule_ProvideListingRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideListingRepoFactory(module);
  }

  public static ListingRepo provideListingRepo(ApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null ListingRepo.
    return Preconditions.checkNotNullFromProvides(instance.provideListingRepo());
  }
}
