/*
 * Dagger factory for ResetConfigurationRequestFactory, which needs no dependencies.
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResetConfigurationRequestFactory_Factory implements Supplier {
  @Override
  public ResetConfigurationRequestFactory get() {
    return newInstance();
  }

  public static ResetConfigurationRequestFactory_Factory create() {
    // Every call returns the one factory instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static ResetConfigurationRequestFactory newInstance() {
    // Constructs a new request factory on each call, so get() hands out a distinct object every
    // time.
    return new ResetConfigurationRequestFactory();
  }

  /**
   * Java initializes this holder, and so creates the shared factory, only when create() first
   * reads INSTANCE.
   */
  public static final class InstanceHolder {
    static final ResetConfigurationRequestFactory_Factory INSTANCE = new ResetConfigurationRequestFactory_Factory();

    private InstanceHolder() {}
  }
}
