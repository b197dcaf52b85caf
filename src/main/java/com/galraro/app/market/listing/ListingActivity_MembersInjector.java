/*
 * Fills the injected fields of a ListingActivity from five providers passed in at construction.
 * injectMembers wraps the PayPal, image-choosing, auth and analytics providers in
 * DoubleCheck.lazy, so each of those is created on its first get and then reused by that Lazy. The
 * data helper is instead fetched at once with get(). Each static inject method assigns one field
 * directly, so a method can also be called on its own, and the fields it writes must be reachable
 * from this package.
 */
package com.galraro.app.market.listing;

import com.galraro.app.market.data.MarketDataHelper;
import com.galraro.sdk.data.network.login.AuthManager;
import com.galraro.sdk.data.network.login.PaypalManager;
import com.galraro.app.market.sdk.util.AnalyticsManager;
import com.galraro.app.market.sdk.util.ImageChoosingManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ListingActivity_MembersInjector implements MembersInjector<ListingActivity> {
  private final Provider<PaypalManager> paypalManagerProvider;

  private final Provider<ImageChoosingManager> imageChoosingManagerProvider;

  private final Provider<MarketDataHelper> dataHelperProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ListingActivity_MembersInjector(Provider<PaypalManager> paypalManagerProvider,
      Provider<ImageChoosingManager> imageChoosingManagerProvider,
      Provider<MarketDataHelper> dataHelperProvider, Provider<AuthManager> authManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The providers are only stored here. Nothing is created until injectMembers runs, and for the
    // Lazy fields not until get is called.
    this.paypalManagerProvider = paypalManagerProvider;
    this.imageChoosingManagerProvider = imageChoosingManagerProvider;
    this.dataHelperProvider = dataHelperProvider;
    this.authManagerProvider = authManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(ListingActivity instance) {
    // The raw Provider cast fits the untyped parameter of DoubleCheck.lazy. The resulting Lazy
    // puts off creating the manager until its first get, then keeps that single value.
    injectPaypalManager(instance, DoubleCheck.lazy((Provider) paypalManagerProvider));
    injectImageChoosingManager(instance,
        DoubleCheck.lazy((Provider) imageChoosingManagerProvider));
    // The data helper is the only dependency resolved eagerly. It is built during injection, so
    // any failure in creating it surfaces at inject time and not on first use.
    injectDataHelper(instance, dataHelperProvider.get());
    injectAuthManager(instance, DoubleCheck.lazy((Provider) authManagerProvider));
    injectAnalyticsManager(instance, DoubleCheck.lazy((Provider) analyticsManagerProvider));
  }

  public static void injectPaypalManager(ListingActivity instance,
      Lazy<PaypalManager> paypalManager) {
    instance.paypalManager = paypalManager;
  }

  public static void injectImageChoosingManager(ListingActivity instance,
      Lazy<ImageChoosingManager> imageChoosingManager) {
    instance.imageChoosingManager = imageChoosingManager;
  }

  public static void injectDataHelper(ListingActivity instance, MarketDataHelper dataHelper) {
    instance.dataHelper = dataHelper;
  }

  public static void injectAuthManager(ListingActivity instance, Lazy<AuthManager> authManager) {
    instance.authManager = authManager;
  }

  public static void injectAnalyticsManager(ListingActivity instance,
      Lazy<AnalyticsManager> analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
