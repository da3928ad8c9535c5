/*
 * Supplies UiMockDataProvider objects with no dependencies. create returns the one factory stored
 * in InstanceHolder, and get or newInstance constructs a new provider on each call.
 */
package com.rentenia.sdk.android.api.ui.data;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UiMockDataProvider_Factory implements Supplier<UiMockDataProvider> {
  @Override
  public UiMockDataProvider get() {
    return newInstance();
  }

  public static UiMockDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiMockDataProvider newInstance() {
    return new UiMockDataProvider();
  }

  public static final class InstanceHolder {
    static final UiMockDataProvider_Factory INSTANCE = new UiMockDataProvider_Factory();

    private InstanceHolder() {}
  }
}
