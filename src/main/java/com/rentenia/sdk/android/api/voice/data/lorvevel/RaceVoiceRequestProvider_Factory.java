/*
 * Dagger factory for RaceVoiceRequestProvider, which needs no dependencies: create hands out one
 * shared factory, while get and newInstance each build a new provider.
 */
package com.rentenia.sdk.android.api.voice.data.lorvevel;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RaceVoiceRequestProvider_Factory implements Supplier {
  @Override
  public RaceVoiceRequestProvider get() {
    return newInstance();
  }

  public static RaceVoiceRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RaceVoiceRequestProvider newInstance() {
    return new RaceVoiceRequestProvider();
  }

  /**
   * The JVM initializes this holder once, on first access to INSTANCE from create.
   */
  public static final class InstanceHolder {
    static final RaceVoiceRequestProvider_Factory INSTANCE = new RaceVoiceRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
