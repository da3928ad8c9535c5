/*
 * Supplies AtLatencyRequestProvider objects: create() returns one shared factory, and each get()
 * builds a fresh provider through newInstance(), so no provider is reused between calls.
 */
package com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AtLatencyRequestProvider_Factory implements Supplier<AtLatencyRequestProvider> {
  @Override
  public AtLatencyRequestProvider get() {
    return newInstance();
  }

  public static AtLatencyRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtLatencyRequestProvider newInstance() {
    return new AtLatencyRequestProvider();
  }

  /**
   * Java initializes this holder once, on the first read of INSTANCE, so every create() call
   * returns the same factory object.
   */
  public static final class InstanceHolder {
    static final AtLatencyRequestProvider_Factory INSTANCE = new AtLatencyRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
