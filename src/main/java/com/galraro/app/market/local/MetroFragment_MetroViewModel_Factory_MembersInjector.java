/*
 * Stores the given LocalRepo in the repo field of a MetroFragment.MetroViewModel.Factory instance.
 */
package com.galraro.app.market.local;

import com.galraro.sdk.network.local.LocalRepo;

public abstract class MetroFragment_MetroViewModel_Factory_MembersInjector {
  public static void injectRepo(MetroFragment.MetroViewModel.Factory instance, LocalRepo repo) {
    instance.repo = repo;
  }
}
