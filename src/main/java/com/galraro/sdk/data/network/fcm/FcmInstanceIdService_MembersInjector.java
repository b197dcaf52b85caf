package com.galraro.sdk.data.network.fcm;

import com.galraro.sdk.data.DataRepository;

import dagger.MembersInjector;

/**
 * Sets the dataHelper field directly, so the field must stay non-private within this package.
 */
public final class FcmInstanceIdService_MembersInjector implements MembersInjector<FcmInstanceIdService> {
  public static void injectDataHelper(FcmInstanceIdService instance, DataRepository dataHelper) {
    instance.dataHelper = dataHelper;
  }
}
