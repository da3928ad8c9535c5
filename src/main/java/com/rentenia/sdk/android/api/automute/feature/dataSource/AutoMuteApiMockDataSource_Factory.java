/*
 * Supplies a new AutoMuteApiMockDataSource on each get() without any inputs, while create() hands
 * back one shared factory object.
 */
package com.rentenia.sdk.android.api.automute.feature.dataSource;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoMuteApiMockDataSource_Factory implements Supplier {
  @Override
  public AutoMuteApiMockDataSource get() {
    return newInstance();
  }

  public static AutoMuteApiMockDataSource_Factory create() {
    // The holder class is initialized by the JVM once, on first use, so every create() call
    // returns the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static AutoMuteApiMockDataSource newInstance() {
    return new AutoMuteApiMockDataSource();
  }

  public static final class InstanceHolder {
    static final AutoMuteApiMockDataSource_Factory INSTANCE = new AutoMuteApiMockDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
