/*
 * Adapts GalraroModule.provideAnalytics$sdk_prodRelease to Provider<FirebaseAnalytics>. The
 * component caches it with DoubleCheck and shares it between WebSocialLoginActivity and the
 * AnalyticsManager behind OkHttp's response logger.
 */
package com.galraro.sdk.dagger;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Makes the FirebaseAnalytics instance generally available
 */
public final class GalraroModule_ProvideAnalytics$sdk_prodReleaseFactory implements Provider<FirebaseAnalytics> {
  private final GalraroModule module;

  public GalraroModule_ProvideAnalytics$sdk_prodReleaseFactory(GalraroModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideAnalytics$sdk_prodRelease(module);
  }

  public static GalraroModule_ProvideAnalytics$sdk_prodReleaseFactory create(GalraroModule module) {
    return new GalraroModule_ProvideAnalytics$sdk_prodReleaseFactory(module);
  }

  public static FirebaseAnalytics provideAnalytics$sdk_prodRelease(GalraroModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers always receive an instance.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics$sdk_prodRelease());
  }
}
