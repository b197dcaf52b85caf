/*
 * Stores the given SupportRepo in FaqSearchFragment.FaqSearchViewModel's supportRepo field by
 * direct assignment.
 */
package com.galraro.app.market.support.faq;

import com.galraro.sdk.network.support.SupportRepo;

public abstract class FaqSearchFragment_FaqSearchViewModel_MembersInjector {
  public static void injectSupportRepo(FaqSearchFragment.FaqSearchViewModel instance,
      SupportRepo supportRepo) {
    instance.supportRepo = supportRepo;
  }
}
