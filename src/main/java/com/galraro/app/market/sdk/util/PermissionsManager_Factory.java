/*
 * Builds a new PermissionsManager on each get(). The factory holds no state, so create() hands
 * back one shared factory.
 */
package com.galraro.app.market.sdk.util;

import dagger.internal.Provider;

public final class PermissionsManager_Factory implements Provider<PermissionsManager> {
  @Override
  public PermissionsManager get() {
    return newInstance();
  }

  public static PermissionsManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionsManager newInstance() {
    return new PermissionsManager();
  }

  /**
   * INSTANCE is built only on the first create() call, and JVM class initialization keeps this
   * thread-safe without locks.
   */
  private static final class InstanceHolder {
    static final PermissionsManager_Factory INSTANCE = new PermissionsManager_Factory();
  }
}
