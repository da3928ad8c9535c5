/*
 * Dagger factory for RpcSideToneRequestProvider: each get() builds a new provider through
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
public final class RpcSideToneRequestProvider_Factory implements Supplier {
  @Override
  public RpcSideToneRequestProvider get() {
    // This factory is unscoped, so every call builds a fresh provider; the component wraps it in
    // DoubleCheck.provider to share one.
    return newInstance();
  }

  public static RpcSideToneRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcSideToneRequestProvider newInstance() {
    return new RpcSideToneRequestProvider();
  }

  public static final class InstanceHolder {
    static final RpcSideToneRequestProvider_Factory INSTANCE = new RpcSideToneRequestProvider_Factory();

    private InstanceHolder() {
    }
  }
}
