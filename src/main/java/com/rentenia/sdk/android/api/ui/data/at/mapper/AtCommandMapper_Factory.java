/*
 * Dagger factory for AtCommandMapper, which has no dependencies. create always returns one shared
 * factory, while get and newInstance each build a new mapper.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AtCommandMapper_Factory implements Supplier<AtCommandMapper> {
  @Override
  public AtCommandMapper get() {
    return newInstance();
  }

  public static AtCommandMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtCommandMapper newInstance() {
    return new AtCommandMapper();
  }

  /**
   * The JVM initializes this holder once, on the first read of INSTANCE from create, so the shared
   * factory is built then and reused.
   */
  public static final class InstanceHolder {
    static final AtCommandMapper_Factory INSTANCE = new AtCommandMapper_Factory();

    private InstanceHolder() {}
  }
}
