/*
 * Dagger factory for AtSingleSideModeRequestProvider, which needs no dependencies. create always
 * returns the one shared factory, while get and newInstance build a new provider on each call.
 */
package com.rentenia.sdk.android.api.ui.data.at;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AtSingleSideModeRequestProvider_Factory implements Supplier<AtSingleSideModeRequestProvider> {
  @Override
  public AtSingleSideModeRequestProvider get() {
    return newInstance();
  }

  public static AtSingleSideModeRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtSingleSideModeRequestProvider newInstance() {
    return new AtSingleSideModeRequestProvider();
  }

  /**
   * The JVM initializes this holder class once, on the first read of INSTANCE from create, so the
   * shared factory is built then and reused afterwards.
   */
  public static final class InstanceHolder {
    static final AtSingleSideModeRequestProvider_Factory INSTANCE = new AtSingleSideModeRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
