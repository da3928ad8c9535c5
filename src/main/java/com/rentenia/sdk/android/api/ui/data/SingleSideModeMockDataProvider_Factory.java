/*
 * Supplies SingleSideModeMockDataProvider objects with no dependencies. Callers share one factory
 * reached through create, but each get or newInstance call still constructs a separate provider.
 */
package com.rentenia.sdk.android.api.ui.data;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleSideModeMockDataProvider_Factory implements Supplier<SingleSideModeMockDataProvider> {
  @Override
  public SingleSideModeMockDataProvider get() {
    return newInstance();
  }

  public static SingleSideModeMockDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleSideModeMockDataProvider newInstance() {
    return new SingleSideModeMockDataProvider();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this field once, when InstanceHolder is first touched, which happens on
     * the first create call.
     */
    static final SingleSideModeMockDataProvider_Factory INSTANCE = new SingleSideModeMockDataProvider_Factory();

    private InstanceHolder() {}
  }
}
