/*
 * Supplies LatencyApiUnavailable objects: create() gives out one shared factory whose get() calls
 * newInstance(), producing a fresh object every time rather than caching it.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.latency;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LatencyApiUnavailable_Factory implements Supplier {
  @Override
  public LatencyApiUnavailable get() {
    return newInstance();
  }

  // Returning the holder's instance avoids a new factory per request; the factory keeps no state,
  // so sharing it is harmless.
  public static LatencyApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LatencyApiUnavailable newInstance() {
    return new LatencyApiUnavailable();
  }

  public static final class InstanceHolder {
    static final LatencyApiUnavailable_Factory INSTANCE = new LatencyApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
