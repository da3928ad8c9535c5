/*
 * Supplies DolbySpatialRpcRequestProvider objects that need no dependencies. create() returns one
 * lazily built, shared factory, and each get() call builds a new request provider through
 * newInstance().
 */
package com.rentenia.sdk.android.device.dolby.data.rpc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DolbySpatialRpcRequestProvider_Factory implements Supplier {
  @Override
  public DolbySpatialRpcRequestProvider get() {
    return newInstance();
  }

  public static DolbySpatialRpcRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DolbySpatialRpcRequestProvider newInstance() {
    return new DolbySpatialRpcRequestProvider();
  }

  /**
   * Initialising this holder on first access creates INSTANCE once, and every create() call
   * returns that same factory.
   */
  public static final class InstanceHolder {
    static final DolbySpatialRpcRequestProvider_Factory INSTANCE = new DolbySpatialRpcRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
