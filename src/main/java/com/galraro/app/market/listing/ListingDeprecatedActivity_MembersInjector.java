/*
 * Sets the two Lazy fields of a ListingDeprecatedActivity. It wraps the PayPal and image-choosing
 * providers in DoubleCheck.lazy, so each manager is created on its first get and reused after
 * that. The static inject methods assign one field each and can also be called on their own.
 */
package com.galraro.app.market.listing;

import com.galraro.sdk.data.network.login.PaypalManager;
import com.galraro.app.market.sdk.util.ImageChoosingManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ListingDeprecatedActivity_MembersInjector
    implements MembersInjector<ListingDeprecatedActivity> {
  private final Provider<PaypalManager> paypalManagerProvider;

  private final Provider<ImageChoosingManager> imageChoosingManagerProvider;

  public ListingDeprecatedActivity_MembersInjector(Provider<PaypalManager> paypalManagerProvider,
      Provider<ImageChoosingManager> imageChoosingManagerProvider) {
    // The providers are only stored here, and no manager is created until a Lazy's get is called.
    this.paypalManagerProvider = paypalManagerProvider;
    this.imageChoosingManagerProvider = imageChoosingManagerProvider;
  }

  @Override
  public void injectMembers(ListingDeprecatedActivity instance) {
    injectPaypalManager(instance, DoubleCheck.lazy((Provider) paypalManagerProvider));
    injectImageChoosingManager(instance,
        DoubleCheck.lazy((Provider) imageChoosingManagerProvider));
  }

  public static void injectPaypalManager(ListingDeprecatedActivity instance,
      Lazy<PaypalManager> paypalManager) {
    instance.paypalManager = paypalManager;
  }

  public static void injectImageChoosingManager(ListingDeprecatedActivity instance,
      Lazy<ImageChoosingManager> imageChoosingManager) {
    instance.imageChoosingManager = imageChoosingManager;
  }
}
