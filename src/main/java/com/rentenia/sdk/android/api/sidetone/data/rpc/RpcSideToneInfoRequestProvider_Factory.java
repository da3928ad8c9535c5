/*
 * Dagger factory for RpcSideToneInfoRequestProvider: each get() builds a new provider through
 * newInstance(), while create() hands out one shared factory object held in InstanceHolder.
 */
package com.rentenia.sdk.android.api.sidetone.data.rpc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RpcSideToneInfoRequestProvider_Factory implements Supplier {
  @Override
  public RpcSideToneInfoRequestProvider get() {
    // This factory is unscoped, so every call builds a fresh provider; the component wraps it in
    // DoubleCheck.provider to share one.
    return newInstance();
  }

  public static RpcSideToneInfoRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcSideToneInfoRequestProvider newInstance() {
    return new RpcSideToneInfoRequestProvider();
  }

  public static final class InstanceHolder {
    static final RpcSideToneInfoRequestProvider_Factory INSTANCE = new RpcSideToneInfoRequestProvider_Factory();

    private InstanceHolder() {
    }
  }
}
