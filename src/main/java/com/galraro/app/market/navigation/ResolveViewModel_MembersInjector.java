/*
 * Stores the supplied URL-resolving repository in a ResolveViewModel's repo field, overwriting any
 * earlier one.
 */
package com.galraro.app.market.navigation;

import com.galraro.sdk.network.resolve.ResolveUrlRepo;

public abstract class ResolveViewModel_MembersInjector {
  public static void injectRepo(ResolveViewModel instance, ResolveUrlRepo repo) {
    instance.repo = repo;
  }
}
