/*
 * Supplies AutoPlayStateMapper objects to the dependency graph. create() returns one shared
 * factory, and each get() or newInstance() call builds a new mapper with the no-argument
 * constructor.
 */
package com.rentenia.sdk.android.wear.domain.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AutoPlayStateMapper_Factory implements Supplier {
  @Override
  public AutoPlayStateMapper get() {
    return newInstance();
  }

  public static AutoPlayStateMapper_Factory create() {
    return AutoPlayStateMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static AutoPlayStateMapper newInstance() {
    return new AutoPlayStateMapper();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, and class
   * initialization runs that only once.
   */
  public static final class InstanceHolder {
    static final AutoPlayStateMapper_Factory INSTANCE = new AutoPlayStateMapper_Factory();

    private InstanceHolder() {
    }
  }
}
