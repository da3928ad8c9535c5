/*
 * Provides SingleSideModeUnavailableDataProvider objects without dependencies. create hands out
 * one shared factory from InstanceHolder, and get delegates to newInstance, which always
 * constructs a new provider.
 */
package com.rentenia.sdk.android.api.ui.data;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleSideModeUnavailableDataProvider_Factory implements Supplier<SingleSideModeUnavailableDataProvider> {
  @Override
  public SingleSideModeUnavailableDataProvider get() {
    return newInstance();
  }

  public static SingleSideModeUnavailableDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleSideModeUnavailableDataProvider newInstance() {
    return new SingleSideModeUnavailableDataProvider();
  }

  public static final class InstanceHolder {
    /**
     * The field is created lazily by class initialisation on the first reference, so there is one
     * factory object per class loader.
     */
    static final SingleSideModeUnavailableDataProvider_Factory INSTANCE = new SingleSideModeUnavailableDataProvider_Factory();

    private InstanceHolder() {}
  }
}
