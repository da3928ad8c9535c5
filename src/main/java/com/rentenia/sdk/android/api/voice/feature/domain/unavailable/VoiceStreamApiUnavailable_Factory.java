/*
 * Provides new VoiceStreamApiUnavailable objects through Supplier.get(), and create() returns one
 * shared factory built lazily in InstanceHolder.
 */
package com.rentenia.sdk.android.api.voice.feature.domain.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VoiceStreamApiUnavailable_Factory implements Supplier {
  /**
   * Nothing caches the result, so each call builds a new object through newInstance().
   */
  @Override
  public VoiceStreamApiUnavailable get() {
    return newInstance();
  }

  public static VoiceStreamApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceStreamApiUnavailable newInstance() {
    return new VoiceStreamApiUnavailable();
  }

  public static final class InstanceHolder {
    /**
     * Holds the only factory that create() returns.
     */
    static final VoiceStreamApiUnavailable_Factory INSTANCE = new VoiceStreamApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
