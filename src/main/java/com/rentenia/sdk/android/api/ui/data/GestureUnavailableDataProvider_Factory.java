/*
 * Supplies GestureUnavailableDataProvider objects through a factory that needs no dependencies.
 * create always returns the single factory held in InstanceHolder, while get and newInstance build
 * a new provider on every call.
 */
package com.rentenia.sdk.android.api.ui.data;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GestureUnavailableDataProvider_Factory implements Supplier<GestureUnavailableDataProvider> {
  @Override
  public GestureUnavailableDataProvider get() {
    return newInstance();
  }

  public static GestureUnavailableDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GestureUnavailableDataProvider newInstance() {
    return new GestureUnavailableDataProvider();
  }

  public static final class InstanceHolder {
    static final GestureUnavailableDataProvider_Factory INSTANCE = new GestureUnavailableDataProvider_Factory();

    private InstanceHolder() {}
  }
}
