/*
 * Supplies GaiaGainConverter objects that need no dependencies: create() hands back one shared
 * factory from InstanceHolder, and each get() on it builds a new converter through newInstance(),
 * so this factory never reuses a converter.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.converters;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GaiaGainConverter_Factory implements Supplier<GaiaGainConverter> {
  @Override
  public GaiaGainConverter get() {
    return newInstance();
  }

  public static GaiaGainConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GaiaGainConverter newInstance() {
    return new GaiaGainConverter();
  }

  /**
   * The JVM initialises INSTANCE once, on first use of this holder.
   */
  public static final class InstanceHolder {
    static final GaiaGainConverter_Factory INSTANCE = new GaiaGainConverter_Factory();

    private InstanceHolder() {}
  }
}
