/*
 * Supplies EmptyBodyInterceptor instances. One factory shared through a lazily loaded holder class
 * builds a new interceptor with its no-argument constructor on each get.
 */
package com.galraro.sdk.data.network.interceptor;

import dagger.internal.Factory;

public final class EmptyBodyInterceptor_Factory implements Factory<EmptyBodyInterceptor> {
  @Override
  public EmptyBodyInterceptor get() {
    return newInstance();
  }

  public static EmptyBodyInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyBodyInterceptor newInstance() {
    return new EmptyBodyInterceptor();
  }

  /**
   * The nested class is only initialized on the first create() call, which makes the single
   * factory instance lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final EmptyBodyInterceptor_Factory INSTANCE = new EmptyBodyInterceptor_Factory();
  }
}
