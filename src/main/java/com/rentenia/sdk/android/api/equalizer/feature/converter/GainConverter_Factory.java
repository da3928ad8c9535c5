/*
 * Supplies GainConverter objects: one shared factory, reached through create(), builds a new
 * GainConverter on every get() or newInstance() call.
 */
package com.rentenia.sdk.android.api.equalizer.feature.converter;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GainConverter_Factory implements Supplier {
  @Override
  public GainConverter get() {
    return newInstance();
  }

  public static GainConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GainConverter newInstance() {
    return new GainConverter();
  }

  /**
   * The JVM creates INSTANCE when this holder class is first used, which is the first create()
   * call.
   */
  public static final class InstanceHolder {
    static final GainConverter_Factory INSTANCE = new GainConverter_Factory();

    private InstanceHolder() {
    }
  }
}
