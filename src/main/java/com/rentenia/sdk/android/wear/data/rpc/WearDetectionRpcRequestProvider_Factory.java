/*
 * Supplier that makes a new WearDetectionRpcRequestProvider on each get(), with create() always
 * returning the same factory from InstanceHolder.
 */
package com.rentenia.sdk.android.wear.data.rpc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WearDetectionRpcRequestProvider_Factory implements Supplier {
  @Override
  public WearDetectionRpcRequestProvider get() {
    return newInstance();
  }

  public static WearDetectionRpcRequestProvider_Factory create() {
    return WearDetectionRpcRequestProvider_Factory.InstanceHolder.INSTANCE;
  }

  /**
   * Takes no arguments, so the factory has no fields and one instance can serve every caller.
   */
  public static WearDetectionRpcRequestProvider newInstance() {
    return new WearDetectionRpcRequestProvider();
  }

  public static final class InstanceHolder {
    static final WearDetectionRpcRequestProvider_Factory INSTANCE = new WearDetectionRpcRequestProvider_Factory();

    private InstanceHolder() {
    }
  }
}
