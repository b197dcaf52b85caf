/*
 * Exposes ApiModule.provideUserRepo as Provider<UserRepo>. The component caches it, so every
 * ImageUploadWorker's Lazy yields the same UserRepo.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.network.user.UserRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUserRepoFactory implements Provider<UserRepo> {
  private final ApiModule module;

  public ApiModule_ProvideUserRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public UserRepo get() {
    return provideUserRepo(module);
  }

  public static ApiModule_ProvideUserRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideUserRepoFactory(module);
  }

  public static UserRepo provideUserRepo(ApiModule instance) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepo());
  }
}
