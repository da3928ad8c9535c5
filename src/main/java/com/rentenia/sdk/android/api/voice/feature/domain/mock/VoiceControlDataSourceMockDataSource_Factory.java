/*
 * Supplies VoiceControlDataSourceMockDataSource objects for Dagger. get() and newInstance() build
 * a new one on every call, while create() returns one shared factory kept in a nested holder
 * class.
 */
package com.rentenia.sdk.android.api.voice.feature.domain.mock;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VoiceControlDataSourceMockDataSource_Factory implements Supplier {
  @Override
  public VoiceControlDataSourceMockDataSource get() {
    return newInstance();
  }

  public static VoiceControlDataSourceMockDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceControlDataSourceMockDataSource newInstance() {
    return new VoiceControlDataSourceMockDataSource();
  }

  /**
   * The JVM initializes this class once, on its first use, so INSTANCE is built lazily and only
   * once.
   */
  public static final class InstanceHolder {
    static final VoiceControlDataSourceMockDataSource_Factory INSTANCE =
        new VoiceControlDataSourceMockDataSource_Factory();

    private InstanceHolder() {}
  }
}
