/*
 * Makes a new XdaManager on every get call. create always returns the one factory kept in
 * InstanceHolder, which is built the first time the holder class is used.
 */
package com.galraro.sdk;

import dagger.internal.Factory;

public final class XdaManager_Factory implements Factory<XdaManager> {
  @Override
  public XdaManager get() {
    return newInstance();
  }

  public static XdaManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static XdaManager newInstance() {
    return new XdaManager();
  }

  private static final class InstanceHolder {
    private static final XdaManager_Factory INSTANCE = new XdaManager_Factory();
  }
}
