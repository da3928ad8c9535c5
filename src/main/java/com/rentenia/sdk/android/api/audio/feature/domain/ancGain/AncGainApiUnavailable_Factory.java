/*
 * Hands out AncGainApiUnavailable objects: get() and newInstance() construct a new instance with
 * no arguments on each call, and create() always returns the single factory stored in
 * InstanceHolder, so callers need no setup order.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancGain;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AncGainApiUnavailable_Factory implements Supplier {
  @Override
  public AncGainApiUnavailable get() {
    return newInstance();
  }

  public static AncGainApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AncGainApiUnavailable newInstance() {
    return new AncGainApiUnavailable();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily, when create() first touches InstanceHolder.
     */
    static final AncGainApiUnavailable_Factory INSTANCE = new AncGainApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
