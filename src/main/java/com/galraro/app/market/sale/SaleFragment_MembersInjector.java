/*
 * Static setters for a SaleFragment. The SaleRepo and ImageChoosingManager are written directly,
 * while the review prompt is held as a dagger Lazy wrapper that is created only on its first
 * get().
 */
package com.galraro.app.market.sale;

import com.galraro.app.market.sdk.util.ImageChoosingManager;
import com.galraro.sdk.network.sale.SaleRepo;

import dagger.Lazy;

public abstract class SaleFragment_MembersInjector {
  public static void injectRepo(SaleFragment instance, SaleRepo repo) {
    instance.repo = repo;
  }

  public static void injectImageManager(SaleFragment instance, ImageChoosingManager imageManager) {
    instance.imageManager = imageManager;
  }

  public static void injectReviewPrompt(SaleFragment instance,
      Lazy reviewPrompt) {
    instance.reviewPrompt = reviewPrompt;
  }
}
