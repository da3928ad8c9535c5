/*
 * Supplies a new VoiceModeMapper on each get() or newInstance() call, and create() returns the
 * same factory every time.
 */
package com.rentenia.sdk.android.api.voice.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VoiceModeMapper_Factory implements Supplier {
  @Override
  public VoiceModeMapper get() {
    return newInstance();
  }

  public static VoiceModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceModeMapper newInstance() {
    return new VoiceModeMapper();
  }

  public static final class InstanceHolder {
    static final VoiceModeMapper_Factory INSTANCE = new VoiceModeMapper_Factory();

    /**
     * Private, so the holder class serves only to keep INSTANCE, which is built once on first use.
     */
    private InstanceHolder() {}
  }
}
