/*
 * Dagger factory for AtKeyMapper, which has no dependencies. create returns one shared factory,
 * and each get or newInstance call constructs a new mapper.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AtKeyMapper_Factory implements Supplier<AtKeyMapper> {
  @Override
  public AtKeyMapper get() {
    return newInstance();
  }

  public static AtKeyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtKeyMapper newInstance() {
    return new AtKeyMapper();
  }

  /**
   * The JVM initializes this holder class on create's first read of INSTANCE and only once, so
   * later calls reuse the same factory.
   */
  public static final class InstanceHolder {
    static final AtKeyMapper_Factory INSTANCE = new AtKeyMapper_Factory();

    private InstanceHolder() {}
  }
}
