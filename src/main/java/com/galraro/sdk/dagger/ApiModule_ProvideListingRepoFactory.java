/*
 * Exposes ApiModule.provideListingRepo as Provider<ListingRepo>. The component caches it with
 * DoubleCheck and hands it to ImageUploadWorker through a Lazy.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.network.listing.ListingRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    // checkNotNullFromProvides turns a null repo into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideListingRepo());
  }
}
