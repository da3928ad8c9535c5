/*
 * Produces AudioOutputModeApiUnavailable objects for injection; the factory holds no fields, so a
 * single copy kept in InstanceHolder serves every create() call while get() and newInstance()
 * allocate a new instance each time.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.outputMode;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioOutputModeApiUnavailable_Factory implements Supplier {
  @Override
  public AudioOutputModeApiUnavailable get() {
    return newInstance();
  }

  public static AudioOutputModeApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioOutputModeApiUnavailable newInstance() {
    return new AudioOutputModeApiUnavailable();
  }

  /**
   * Loaded only on the first create() call.
   */
  public static final class InstanceHolder {
    static final AudioOutputModeApiUnavailable_Factory INSTANCE = new AudioOutputModeApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
