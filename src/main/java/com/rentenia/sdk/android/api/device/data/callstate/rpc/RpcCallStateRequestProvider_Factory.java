/*
 * Supplies RpcCallStateRequestProvider instances, which need no dependencies. One shared factory
 * sits in a nested holder class, while get and newInstance build a new provider on every call.
 */
package com.rentenia.sdk.android.api.device.data.callstate.rpc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RpcCallStateRequestProvider_Factory implements Supplier {
  @Override
  public RpcCallStateRequestProvider get() {
    return newInstance();
  }

  public static RpcCallStateRequestProvider_Factory create() {
    // The holder class is initialized on first access, so the shared factory is created once,
    // lazily, without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static RpcCallStateRequestProvider newInstance() {
    return new RpcCallStateRequestProvider();
  }

  public static final class InstanceHolder {
    static final RpcCallStateRequestProvider_Factory INSTANCE = new RpcCallStateRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
