/*
 * Stores the given SupportRepo in FaqListFragment.ListViewModel's supportRepo field by direct
 * assignment.
 */
package com.galraro.app.market.support.faq;

import com.galraro.sdk.network.support.SupportRepo;

public abstract class FaqListFragment_ListViewModel_MembersInjector {
  public static void injectSupportRepo(FaqListFragment.ListViewModel instance,
      SupportRepo supportRepo) {
    instance.supportRepo = supportRepo;
  }
}
