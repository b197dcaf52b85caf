/*
 * Sets the URL-resolving repository on a RedirectActivity, replacing any previous reference. The
 * argument is not checked for null.
 */
package com.galraro.app.market.navigation;

import com.galraro.sdk.network.resolve.ResolveUrlRepo;

public abstract class RedirectActivity_MembersInjector {
  public static void injectResolveUrlRepo(RedirectActivity instance,
      ResolveUrlRepo resolveUrlRepo) {
    instance.resolveUrlRepo = resolveUrlRepo;
  }
}
