/*
 * Supplies UiUnavailableDataProvider objects without dependencies. create always gives back the
 * same factory from InstanceHolder, while get and newInstance build a fresh provider each time.
 */
package com.rentenia.sdk.android.api.ui.data;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UiUnavailableDataProvider_Factory implements Supplier<UiUnavailableDataProvider> {
  @Override
  public UiUnavailableDataProvider get() {
    return newInstance();
  }

  public static UiUnavailableDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiUnavailableDataProvider newInstance() {
    return new UiUnavailableDataProvider();
  }

  public static final class InstanceHolder {
    static final UiUnavailableDataProvider_Factory INSTANCE = new UiUnavailableDataProvider_Factory();

    private InstanceHolder() {}
  }
}
