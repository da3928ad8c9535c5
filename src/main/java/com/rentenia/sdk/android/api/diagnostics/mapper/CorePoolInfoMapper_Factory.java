/*
 * Supplies CorePoolInfoMapper objects, which take no constructor arguments. Every get() call
 * allocates a new mapper through newInstance().
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CorePoolInfoMapper_Factory implements Supplier<CorePoolInfoMapper> {
  @Override
  public CorePoolInfoMapper get() {
    return newInstance();
  }

  /**
   * Returns the one factory kept in InstanceHolder, which is created the first time this method
   * touches it.
   */
  public static CorePoolInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CorePoolInfoMapper newInstance() {
    return new CorePoolInfoMapper();
  }

  public static final class InstanceHolder {
    static final CorePoolInfoMapper_Factory INSTANCE = new CorePoolInfoMapper_Factory();

    private InstanceHolder() {}
  }
}
