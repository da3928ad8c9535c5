/*
 * Supplies DataChainApiUnavailable, which has no dependencies. create always returns one shared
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
public final class DataChainApiUnavailable_Factory implements Supplier {
  @Override
  public DataChainApiUnavailable get() {
    return newInstance();
  }

  public static DataChainApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataChainApiUnavailable newInstance() {
    return new DataChainApiUnavailable();
  }

  /**
   * Class initialization runs on first access from create, so the single factory is built lazily
   * and only once.
   */
  public static final class InstanceHolder {
    static final DataChainApiUnavailable_Factory INSTANCE = new DataChainApiUnavailable_Factory();

    private InstanceHolder() {
    }
  }
}
