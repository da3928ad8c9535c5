/*
 * Supplies RpcEqBandInfoConverter objects for injection. The converter needs no dependencies, so
 * the factory keeps no fields and the one shared factory from create() is enough.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.rpc.converter;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RpcEqBandInfoConverter_Factory implements Supplier<RpcEqBandInfoConverter> {
  @Override
  public RpcEqBandInfoConverter get() {
    // Returns a fresh converter per call; any reuse must come from the caller keeping the object.
    return newInstance();
  }

  public static RpcEqBandInfoConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcEqBandInfoConverter newInstance() {
    return new RpcEqBandInfoConverter();
  }

  public static final class InstanceHolder {
    static final RpcEqBandInfoConverter_Factory INSTANCE = new RpcEqBandInfoConverter_Factory();

    private InstanceHolder() {}
  }
}
