/*
 * Builds RpcLatencyRequestProvider objects: create() gives the one shared factory, and each get()
 * call delegates to newInstance(), so callers receive a separate provider every time.
 */
package com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RpcLatencyRequestProvider_Factory implements Supplier<RpcLatencyRequestProvider> {
  @Override
  public RpcLatencyRequestProvider get() {
    // The factory holds no state and caches nothing, so two get() calls yield two distinct
    // providers.
    return newInstance();
  }

  public static RpcLatencyRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcLatencyRequestProvider newInstance() {
    return new RpcLatencyRequestProvider();
  }

  /**
   * INSTANCE is created lazily and once, when create() first touches this holder class.
   */
  public static final class InstanceHolder {
    static final RpcLatencyRequestProvider_Factory INSTANCE = new RpcLatencyRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
