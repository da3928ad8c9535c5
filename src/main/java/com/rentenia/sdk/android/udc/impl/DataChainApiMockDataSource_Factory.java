/*
 * Supplies DataChainApiMockDataSource, which has no dependencies. create always returns one shared
 * factory, while each get or newInstance call builds a fresh instance.
 */
package com.rentenia.sdk.android.udc.impl;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataChainApiMockDataSource_Factory implements Supplier {
  @Override
  public DataChainApiMockDataSource get() {
    return newInstance();
  }

  public static DataChainApiMockDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataChainApiMockDataSource newInstance() {
    return new DataChainApiMockDataSource();
  }

  /**
   * Class initialization runs on first access from create, so the single factory is built lazily
   * and only once.
   */
  public static final class InstanceHolder {
    static final DataChainApiMockDataSource_Factory INSTANCE = new DataChainApiMockDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
