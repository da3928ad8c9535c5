/*
 * Produces AtCallStateRequestProvider objects, which need no dependencies. get() builds a fresh
 * provider each time, while create() returns one factory shared through InstanceHolder.
 */
package com.rentenia.sdk.android.api.device.data.callstate.at;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AtCallStateRequestProvider_Factory implements Supplier<AtCallStateRequestProvider> {
  @Override
  public AtCallStateRequestProvider get() {
    return newInstance();
  }

  /**
   * Returns the holder's single instance, which the JVM creates when InstanceHolder is first
   * accessed, so every caller shares one factory.
   */
  public static AtCallStateRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtCallStateRequestProvider newInstance() {
    return new AtCallStateRequestProvider();
  }

  public static final class InstanceHolder {
    static final AtCallStateRequestProvider_Factory INSTANCE = new AtCallStateRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
