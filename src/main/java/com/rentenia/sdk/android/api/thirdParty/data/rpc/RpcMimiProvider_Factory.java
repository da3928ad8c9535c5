/*
 * Supplies a new RpcMimiProvider on each get() call through newInstance(), while create() always
 * returns the same factory kept in the nested holder class.
 */
package com.rentenia.sdk.android.api.thirdParty.data.rpc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RpcMimiProvider_Factory implements Supplier<RpcMimiProvider> {
  @Override
  public RpcMimiProvider get() {
    return newInstance();
  }

  public static RpcMimiProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcMimiProvider newInstance() {
    return new RpcMimiProvider();
  }

  /**
   * Java runs this initializer once, on the first read of INSTANCE, which makes the shared factory
   * lazy.
   */
  public static final class InstanceHolder {
    static final RpcMimiProvider_Factory INSTANCE = new RpcMimiProvider_Factory();

    private InstanceHolder() {}
  }
}
