/*
 * Dagger factory for AtSideMapper, which has no dependencies. create returns one shared factory,
 * and each get or newInstance call builds a new mapper.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AtSideMapper_Factory implements Supplier<AtSideMapper> {
  @Override
  public AtSideMapper get() {
    return newInstance();
  }

  public static AtSideMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtSideMapper newInstance() {
    return new AtSideMapper();
  }

  /**
   * The holder is initialized once, when create first reads INSTANCE, so only one factory object
   * is ever made here.
   */
  public static final class InstanceHolder {
    static final AtSideMapper_Factory INSTANCE = new AtSideMapper_Factory();

    private InstanceHolder() {}
  }
}
