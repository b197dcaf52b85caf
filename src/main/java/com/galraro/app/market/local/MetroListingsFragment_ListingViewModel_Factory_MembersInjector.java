/*
 * Stores the given LocalRepo in the repo field of a MetroListingsFragment.ListingViewModel.Factory
 * instance.
 */
package com.galraro.app.market.local;

import com.galraro.sdk.network.local.LocalRepo;

public abstract class MetroListingsFragment_ListingViewModel_Factory_MembersInjector {
  public static void injectRepo(MetroListingsFragment.ListingViewModel.Factory instance,
      LocalRepo repo) {
    instance.repo = repo;
  }
}
