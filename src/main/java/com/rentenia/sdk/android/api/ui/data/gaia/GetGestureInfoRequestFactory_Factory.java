/*
 * Dagger factory for GetGestureInfoRequestFactory, which needs no dependencies.
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetGestureInfoRequestFactory_Factory implements Supplier {
  @Override
  public GetGestureInfoRequestFactory get() {
    return newInstance();
  }

  public static GetGestureInfoRequestFactory_Factory create() {
    // Every call returns the same factory instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static GetGestureInfoRequestFactory newInstance() {
    // Constructs a fresh request factory each time, so get() never reuses one.
    return new GetGestureInfoRequestFactory();
  }

  /**
   * The shared instance is created when this holder class is first initialized, which Java
   * triggers on the first create() call.
   */
  public static final class InstanceHolder {
    static final GetGestureInfoRequestFactory_Factory INSTANCE = new GetGestureInfoRequestFactory_Factory();

    private InstanceHolder() {}
  }
}
