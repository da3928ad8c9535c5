/*
 * Hands out RaceLatencyRequestProvider objects through a single shared factory from create(),
 * whose get() builds a new provider on every call by way of newInstance() and the no-argument
 * constructor.
 */
package com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RaceLatencyRequestProvider_Factory implements Supplier<RaceLatencyRequestProvider> {
  @Override
  public RaceLatencyRequestProvider get() {
    return newInstance();
  }

  public static RaceLatencyRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RaceLatencyRequestProvider newInstance() {
    return new RaceLatencyRequestProvider();
  }

  /**
   * The shared factory is built only when create() first reads INSTANCE, since Java runs this
   * class's initializer once, on first use.
   */
  public static final class InstanceHolder {
    static final RaceLatencyRequestProvider_Factory INSTANCE = new RaceLatencyRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
