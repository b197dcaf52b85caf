/*
 * Returns a fresh YahooManager from each get call. create hands out a single shared factory
 * instance, which the nested holder class makes lazily when it is first reached.
 */
package com.galraro.sdk;

import dagger.internal.Factory;

public final class YahooManager_Factory implements Factory<YahooManager> {
  @Override
  public YahooManager get() {
    return newInstance();
  }

  public static YahooManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YahooManager newInstance() {
    return new YahooManager();
  }

  private static final class InstanceHolder {
    private static final YahooManager_Factory INSTANCE = new YahooManager_Factory();
  }
}
