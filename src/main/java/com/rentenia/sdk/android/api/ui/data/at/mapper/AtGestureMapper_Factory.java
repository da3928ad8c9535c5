/*
 * Dagger factory for AtGestureMapper, which takes no dependencies. create hands back a single
 * shared factory, while every get or newInstance call makes a new mapper.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AtGestureMapper_Factory implements Supplier<AtGestureMapper> {
  @Override
  public AtGestureMapper get() {
    return newInstance();
  }

  public static AtGestureMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtGestureMapper newInstance() {
    return new AtGestureMapper();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, which happens once, at
   * create's first read.
   */
  public static final class InstanceHolder {
    static final AtGestureMapper_Factory INSTANCE = new AtGestureMapper_Factory();

    private InstanceHolder() {}
  }
}
