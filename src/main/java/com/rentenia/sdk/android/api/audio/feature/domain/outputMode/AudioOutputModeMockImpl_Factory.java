/*
 * Creates AudioOutputModeMockImpl objects with no dependencies: get() defers to newInstance(), and
 * create() returns the one shared, stateless factory.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.outputMode;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioOutputModeMockImpl_Factory implements Supplier {
  @Override
  public AudioOutputModeMockImpl get() {
    return newInstance();
  }

  public static AudioOutputModeMockImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path for callers that want an instance without a factory object; it does the same thing
   * as get().
   */
  public static AudioOutputModeMockImpl newInstance() {
    return new AudioOutputModeMockImpl();
  }

  public static final class InstanceHolder {
    static final AudioOutputModeMockImpl_Factory INSTANCE = new AudioOutputModeMockImpl_Factory();

    private InstanceHolder() {}
  }
}
