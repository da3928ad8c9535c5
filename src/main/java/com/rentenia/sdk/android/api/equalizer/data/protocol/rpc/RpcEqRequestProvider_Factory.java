/*
 * Dagger factory for RpcEqRequestProvider, which needs no dependencies; create hands back one
 * shared factory instance, while get and newInstance construct a new RpcEqRequestProvider on every
 * call.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.rpc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RpcEqRequestProvider_Factory implements Supplier<RpcEqRequestProvider> {
  @Override
  public RpcEqRequestProvider get() {
    return newInstance();
  }

  public static RpcEqRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcEqRequestProvider newInstance() {
    return new RpcEqRequestProvider();
  }

  // The single factory is created when InstanceHolder is first touched, and JVM class
  // initialization guarantees that happens once.
  public static final class InstanceHolder {
    static final RpcEqRequestProvider_Factory INSTANCE = new RpcEqRequestProvider_Factory();

    private InstanceHolder() {
    }
  }
}
