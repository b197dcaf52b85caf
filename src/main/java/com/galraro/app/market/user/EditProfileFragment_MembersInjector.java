/*
 * Stores a MarketDataHelper in an EditProfileFragment's dataHelper field by direct assignment,
 * without any check.
 */
package com.galraro.app.market.user;

import com.galraro.app.market.data.MarketDataHelper;

public final class EditProfileFragment_MembersInjector {
  public static void injectDataHelper(EditProfileFragment instance,
      MarketDataHelper dataHelper) {
    instance.dataHelper = dataHelper;
  }
}
