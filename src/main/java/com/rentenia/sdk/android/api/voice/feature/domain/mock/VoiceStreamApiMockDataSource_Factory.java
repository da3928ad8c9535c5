/*
 * Dagger supplier for VoiceStreamApiMockDataSource: get() and newInstance() return a new data
 * source each time, and create() returns the one factory held in InstanceHolder.
 */
package com.rentenia.sdk.android.api.voice.feature.domain.mock;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VoiceStreamApiMockDataSource_Factory implements Supplier {
  @Override
  public VoiceStreamApiMockDataSource get() {
    return newInstance();
  }

  public static VoiceStreamApiMockDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Needs no factory object and no dependencies, and get() delegates here.
   */
  public static VoiceStreamApiMockDataSource newInstance() {
    return new VoiceStreamApiMockDataSource();
  }

  public static final class InstanceHolder {
    static final VoiceStreamApiMockDataSource_Factory INSTANCE = new VoiceStreamApiMockDataSource_Factory();

    private InstanceHolder() {}
  }
}
