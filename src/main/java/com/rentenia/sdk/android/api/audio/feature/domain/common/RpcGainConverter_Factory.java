/*
 * Provides RpcGainConverter instances, each built fresh by newInstance() with no inputs; the
 * factory itself has no state, so create() can share one copy across all callers.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.common;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RpcGainConverter_Factory implements Supplier {
  @Override
  public RpcGainConverter get() {
    return newInstance();
  }

  public static RpcGainConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcGainConverter newInstance() {
    return new RpcGainConverter();
  }

  /**
   * Class initialization makes this singleton lazy and thread-safe without locks.
   */
  public static final class InstanceHolder {
    static final RpcGainConverter_Factory INSTANCE = new RpcGainConverter_Factory();

    private InstanceHolder() {}
  }
}
