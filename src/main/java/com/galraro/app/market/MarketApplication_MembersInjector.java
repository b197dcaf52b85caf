/*
 * Dagger members injector for MarketApplication: injectMembers does nothing, and the static
 * injectMoshi writes the given Moshi into the instance's moshi field.
 */
package com.galraro.app.market;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

public final class MarketApplication_MembersInjector implements MembersInjector<MarketApplication> {
  @Override
  public void injectMembers(MarketApplication instance) {
    // Do nothing.
  }

  public static void injectMoshi(MarketApplication instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
