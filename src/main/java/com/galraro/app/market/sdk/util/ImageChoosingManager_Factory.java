/*
 * Creates ImageChoosingManager objects, and get() makes a new one on every call. create() always
 * returns one shared factory, held in a nested class so it is built only on first access.
 */
package com.galraro.app.market.sdk.util;

import dagger.internal.Provider;

public final class ImageChoosingManager_Factory implements Provider<ImageChoosingManager> {
  @Override
  public ImageChoosingManager get() {
    return newInstance();
  }

  public static ImageChoosingManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageChoosingManager newInstance() {
    return new ImageChoosingManager();
  }

  private abstract static class InstanceHolder {
    static final ImageChoosingManager_Factory INSTANCE = new ImageChoosingManager_Factory();
  }
}
