/*
 * Supplies RpcBassRequestProvider objects from one shared, lazily created factory, making a fresh
 * provider on each get().
 */
package com.rentenia.sdk.android.api.bass.data.rpc;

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
public final class RpcBassRequestProvider_Factory implements Supplier {
  @Override
  public RpcBassRequestProvider get() {
    // No instance is kept between calls, so every get() returns a distinct RpcBassRequestProvider.
    return newInstance();
  }

  public static RpcBassRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcBassRequestProvider newInstance() {
    return new RpcBassRequestProvider();
  }

  public static final class InstanceHolder {
    static final RpcBassRequestProvider_Factory INSTANCE = new RpcBassRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
