/*
 * Supplies LatencyApiMockDataSource objects for injection: create() returns one shared factory,
 * and its get() delegates to newInstance(), so each call builds a new data source instead of
 * reusing one.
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
public final class LatencyApiMockDataSource_Factory implements Supplier {
  @Override
  public LatencyApiMockDataSource get() {
    return newInstance();
  }

  public static LatencyApiMockDataSource_Factory create() {
    // The JVM initializes InstanceHolder only on first access, so the shared factory is created
    // lazily, exactly once, even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static LatencyApiMockDataSource newInstance() {
    return new LatencyApiMockDataSource();
  }

  public static final class InstanceHolder {
    static final LatencyApiMockDataSource_Factory INSTANCE = new LatencyApiMockDataSource_Factory();

    private InstanceHolder() {}
  }
}
