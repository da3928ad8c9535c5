/*
 * Same pattern as the gain converter factory, for GaiaTransparencyGainConverter: create() returns
 * one shared factory instance, and every get() or newInstance() call builds a new converter with
 * no inputs.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.converters;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GaiaTransparencyGainConverter_Factory implements Supplier<GaiaTransparencyGainConverter> {
  @Override
  public GaiaTransparencyGainConverter get() {
    return newInstance();
  }

  public static GaiaTransparencyGainConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GaiaTransparencyGainConverter newInstance() {
    return new GaiaTransparencyGainConverter();
  }

  /**
   * INSTANCE is built once, when create() first touches this holder class, so repeated create()
   * calls return the same object.
   */
  public static final class InstanceHolder {
    static final GaiaTransparencyGainConverter_Factory INSTANCE = new GaiaTransparencyGainConverter_Factory();

    private InstanceHolder() {}
  }
}
