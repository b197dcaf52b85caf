/*
 * Fills the dataHelper field of an existing FcmInstanceIdService with a DataRepository from a
 * provider. injectMembers fetches the value and hands it to the static setter.
 */
package com.galraro.sdk.data.network.fcm;

import com.galraro.sdk.data.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmInstanceIdService_MembersInjector implements MembersInjector<FcmInstanceIdService> {
  private final Provider<DataRepository> dataHelperProvider;

  public FcmInstanceIdService_MembersInjector(Provider<DataRepository> dataHelperProvider) {
    this.dataHelperProvider = dataHelperProvider;
  }

  @Override
  public void injectMembers(FcmInstanceIdService instance) {
    injectDataHelper(instance, dataHelperProvider.get());
  }

  public static void injectDataHelper(FcmInstanceIdService instance, DataRepository dataHelper) {
    // Writes the field directly, so the field must be visible from this package.
    instance.dataHelper = dataHelper;
  }
}
