/*
 * Produces a UserRepo for a Dagger component by first resolving an AuthManager from its provider
 * and then passing it to GalraroModule. The AuthManager is resolved inside each get(), so whether
 * calls share one depends on how that provider is bound.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.network.user.UserRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UserRepo, which GalraroModule builds from an AuthManager.
 */
public final class GalraroModule_ProvideUserRepoFactory implements Provider<UserRepo> {
  private final GalraroModule module;

  private final Provider<AuthManager> authManagerProvider;

  public GalraroModule_ProvideUserRepoFactory(GalraroModule module,
      Provider<AuthManager> authManagerProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserRepo get() {
    return provideUserRepo(module, authManagerProvider.get());
  }

  public static GalraroModule_ProvideUserRepoFactory create(GalraroModule module,
      Provider<AuthManager> authManagerProvider) {
    return new GalraroModule_ProvideUserRepoFactory(module, authManagerProvider);
  }

  public static UserRepo provideUserRepo(GalraroModule instance, AuthManager authManager) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepo(authManager));
  }
}
