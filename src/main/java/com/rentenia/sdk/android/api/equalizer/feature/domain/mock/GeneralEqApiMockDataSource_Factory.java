/*
 * Supplies GeneralEqApiMockDataSource objects through Supplier. The factory holds no state, so one
 * factory serves all callers.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.mock;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeneralEqApiMockDataSource_Factory implements Supplier<GeneralEqApiMockDataSource> {
  @Override
  public GeneralEqApiMockDataSource get() {
    // Not cached: each get() yields a distinct GeneralEqApiMockDataSource through the no-argument
    // constructor.
    return newInstance();
  }

  public static GeneralEqApiMockDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeneralEqApiMockDataSource newInstance() {
    return new GeneralEqApiMockDataSource();
  }

  public static final class InstanceHolder {
    /**
     * Built once, lazily, when create() first touches InstanceHolder.
     */
    static final GeneralEqApiMockDataSource_Factory INSTANCE = new GeneralEqApiMockDataSource_Factory();

    private InstanceHolder() {}
  }
}
