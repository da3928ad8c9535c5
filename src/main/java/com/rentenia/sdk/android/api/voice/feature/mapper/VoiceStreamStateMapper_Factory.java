/*
 * Dagger supplier for VoiceStreamStateMapper that creates a new mapper on every get() and shares
 * one factory through create().
 */
package com.rentenia.sdk.android.api.voice.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VoiceStreamStateMapper_Factory implements Supplier {
  @Override
  public VoiceStreamStateMapper get() {
    return newInstance();
  }

  public static VoiceStreamStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceStreamStateMapper newInstance() {
    return new VoiceStreamStateMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built lazily on the first use of InstanceHolder, and the JVM runs this initializer only
     * once.
     */
    static final VoiceStreamStateMapper_Factory INSTANCE = new VoiceStreamStateMapper_Factory();

    private InstanceHolder() {}
  }
}
