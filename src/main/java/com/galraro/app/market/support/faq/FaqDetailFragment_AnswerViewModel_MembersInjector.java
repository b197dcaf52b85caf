/*
 * Stores the given SupportRepo in FaqDetailFragment.AnswerViewModel's supportRepo field by direct
 * assignment.
 */
package com.galraro.app.market.support.faq;

import com.galraro.sdk.network.support.SupportRepo;

public abstract class FaqDetailFragment_AnswerViewModel_MembersInjector {
  public static void injectSupportRepo(FaqDetailFragment.AnswerViewModel instance,
      SupportRepo supportRepo) {
    instance.supportRepo = supportRepo;
  }
}
