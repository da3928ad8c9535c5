/*
 * Creates LorvevelBroadcastSourceMapper instances for Dagger, a new one per get() or newInstance()
 * call, while create() returns one shared factory.
 */
package com.rentenia.sdk.android.bravonix.data.lorvevel;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LorvevelBroadcastSourceMapper_Factory implements Supplier {
  /**
   * Supplier entry point that delegates to newInstance(), so the factory holds no state between
   * calls.
   */
  @Override
  public LorvevelBroadcastSourceMapper get() {
    return newInstance();
  }

  public static LorvevelBroadcastSourceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LorvevelBroadcastSourceMapper newInstance() {
    return new LorvevelBroadcastSourceMapper();
  }

  public static final class InstanceHolder {
    static final LorvevelBroadcastSourceMapper_Factory INSTANCE = new LorvevelBroadcastSourceMapper_Factory();

    private InstanceHolder() {}
  }
}
