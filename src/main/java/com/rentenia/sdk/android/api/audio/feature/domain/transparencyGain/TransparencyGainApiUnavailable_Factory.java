/*
 * Provides TransparencyGainApiUnavailable objects, each a new instance from the no-argument
 * constructor; create() returns the same stateless factory every time, so it may be called in any
 * order or repeatedly.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransparencyGainApiUnavailable_Factory implements Supplier {
  @Override
  public TransparencyGainApiUnavailable get() {
    return newInstance();
  }

  public static TransparencyGainApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Also usable directly, bypassing the factory and its supplier interface.
   */
  public static TransparencyGainApiUnavailable newInstance() {
    return new TransparencyGainApiUnavailable();
  }

  public static final class InstanceHolder {
    static final TransparencyGainApiUnavailable_Factory INSTANCE = new TransparencyGainApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
