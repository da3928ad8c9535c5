/*
 * Dagger supplier for VoiceControlDataSourceUnavailable objects. Every get() or newInstance() call
 * makes a new object, while create() always returns the same factory.
 */
package com.rentenia.sdk.android.api.voice.feature.domain.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VoiceControlDataSourceUnavailable_Factory implements Supplier {
  @Override
  public VoiceControlDataSourceUnavailable get() {
    return newInstance();
  }

  public static VoiceControlDataSourceUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceControlDataSourceUnavailable newInstance() {
    return new VoiceControlDataSourceUnavailable();
  }

  public static final class InstanceHolder {
    /**
     * Set when InstanceHolder is initialized, which the JVM does once, so every create() call
     * shares this object.
     */
    static final VoiceControlDataSourceUnavailable_Factory INSTANCE =
        new VoiceControlDataSourceUnavailable_Factory();

    private InstanceHolder() {}
  }
}
