/*
 * Static setters that write a ListingFragment's dependencies straight into its fields. The
 * ListingRepo is assigned directly, while the auth, analytics and image-choosing managers arrive
 * as dagger Lazy wrappers, so each one is resolved only when the fragment first calls get() on it.
 */
package com.galraro.app.market.listing;

import com.galraro.sdk.network.listing.ListingRepo;

import dagger.Lazy;

public abstract class ListingFragment_MembersInjector {
  public static void injectRepo(ListingFragment instance, ListingRepo repo) {
    instance.repo = repo;
  }

  public static void injectAuthManager(ListingFragment instance,
      Lazy authManager) {
    instance.authManager = authManager;
  }

  public static void injectAnalyticsManager(ListingFragment instance,
      Lazy analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectImageChoosingManager(ListingFragment instance,
      Lazy imageChoosingManager) {
    instance.imageChoosingManager = imageChoosingManager;
  }
}
