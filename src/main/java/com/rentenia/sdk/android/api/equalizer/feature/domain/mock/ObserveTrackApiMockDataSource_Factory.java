/*
 * Supplies ObserveTrackApiMockDataSource objects. create() returns a single shared factory, and
 * each get() on it delegates to newInstance(), which calls the no-argument constructor, so callers
 * get a new object every time.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.mock;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ObserveTrackApiMockDataSource_Factory implements Supplier<ObserveTrackApiMockDataSource> {
  @Override
  public ObserveTrackApiMockDataSource get() {
    return newInstance();
  }

  public static ObserveTrackApiMockDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObserveTrackApiMockDataSource newInstance() {
    return new ObserveTrackApiMockDataSource();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialized, and this field set, only on the first create() call.
     */
    static final ObserveTrackApiMockDataSource_Factory INSTANCE = new ObserveTrackApiMockDataSource_Factory();

    private InstanceHolder() {}
  }
}
