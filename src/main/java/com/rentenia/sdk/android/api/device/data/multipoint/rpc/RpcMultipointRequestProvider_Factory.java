/*
 * Supplies RpcMultipointRequestProvider objects from one shared factory with no dependencies.
 * get() calls newInstance, which constructs a new provider each time.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.rpc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RpcMultipointRequestProvider_Factory implements Supplier<RpcMultipointRequestProvider> {
  @Override
  public RpcMultipointRequestProvider get() {
    return newInstance();
  }

  public static RpcMultipointRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcMultipointRequestProvider newInstance() {
    return new RpcMultipointRequestProvider();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized on access to this field, and then
     * returned by every create() call.
     */
    static final RpcMultipointRequestProvider_Factory INSTANCE = new RpcMultipointRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
