/*
 * Fills the four injected fields of a CreateListingFragment, one static method per field.
 * AuthManager is assigned directly. The analytics, image-choosing and review-prompt helpers arrive
 * as Lazy handles, so none of those three objects is built until the fragment first calls get() on
 * it. Each method writes its own field only.
 */
package com.galraro.app.market.sell;

import com.galraro.app.market.sdk.util.AnalyticsManager;
import com.galraro.app.market.sdk.util.ImageChoosingManager;
import com.galraro.app.market.support.feedback.PromptForReviews;
import com.galraro.sdk.logic.login.AuthManager;

import dagger.Lazy;

public abstract class CreateListingFragment_MembersInjector {
  public static void injectAuthManager(CreateListingFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAnalyticsManager(CreateListingFragment instance,
      Lazy<AnalyticsManager> analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectImageChoosingManager(CreateListingFragment instance,
      Lazy<ImageChoosingManager> imageChoosingManager) {
    instance.imageChoosingManager = imageChoosingManager;
  }

  public static void injectPromptForReviews(CreateListingFragment instance,
      Lazy<PromptForReviews> promptForReviews) {
    instance.promptForReviews = promptForReviews;
  }
}
