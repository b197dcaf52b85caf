/*
 * Writes the given SupportRepo into an AnswerViewModel's supportRepo field as passed, replacing
 * any earlier value.
 */
package com.galraro.app.market.support.faq;

import com.galraro.sdk.network.support.SupportRepo;

public abstract class AnswerViewModel_MembersInjector {
  public static void injectSupportRepo(AnswerViewModel instance, SupportRepo supportRepo) {
    instance.supportRepo = supportRepo;
  }
}
