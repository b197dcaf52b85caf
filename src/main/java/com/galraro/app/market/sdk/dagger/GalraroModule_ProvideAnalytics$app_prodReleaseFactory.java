/*
 * Exposes GalraroModule's analytics method as a Provider of FirebaseAnalytics. In the application
 * component this factory sits inside DoubleCheck.provider, so the module method runs only on the
 * first get there.
 */
package com.galraro.app.market.sdk.dagger;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GalraroModule_ProvideAnalytics$app_prodReleaseFactory implements Provider<FirebaseAnalytics> {
  private final GalraroModule module;

  public GalraroModule_ProvideAnalytics$app_prodReleaseFactory(GalraroModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideAnalytics$app_prodRelease(module);
  }

  public static GalraroModule_ProvideAnalytics$app_prodReleaseFactory create(GalraroModule module) {
    return new GalraroModule_ProvideAnalytics$app_prodReleaseFactory(module);
  }

  public static FirebaseAnalytics provideAnalytics$app_prodRelease(GalraroModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null FirebaseAnalytics.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics$app_prodRelease());
  }
}
