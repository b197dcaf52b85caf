/*
 * Writes the given SupportRepo into a FaqSearchViewModel's supportRepo field as passed, replacing
 * any earlier value.
 */
package com.galraro.app.market.support.faq;

import com.galraro.sdk.network.support.SupportRepo;

public abstract class FaqSearchViewModel_MembersInjector {
  public static void injectSupportRepo(FaqSearchViewModel instance, SupportRepo supportRepo) {
    instance.supportRepo = supportRepo;
  }
}
