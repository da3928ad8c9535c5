/*
 * Supplies AutoEqApiMockDataSource objects through the Supplier interface. get() builds a fresh
 * one on each call, while create() hands every caller the same factory instance.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.mock;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoEqApiMockDataSource_Factory implements Supplier<AutoEqApiMockDataSource> {
  @Override
  public AutoEqApiMockDataSource get() {
    return newInstance();
  }

  public static AutoEqApiMockDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoEqApiMockDataSource newInstance() {
    return new AutoEqApiMockDataSource();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this holder, and so this field, only on the first create() call.
     */
    static final AutoEqApiMockDataSource_Factory INSTANCE = new AutoEqApiMockDataSource_Factory();

    private InstanceHolder() {}
  }
}
