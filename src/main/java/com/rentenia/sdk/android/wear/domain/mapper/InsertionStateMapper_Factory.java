/*
 * Supplies InsertionStateMapper objects to the dependency graph. create() returns one shared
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
public final class InsertionStateMapper_Factory implements Supplier {
  @Override
  public InsertionStateMapper get() {
    return newInstance();
  }

  public static InsertionStateMapper_Factory create() {
    return InsertionStateMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static InsertionStateMapper newInstance() {
    return new InsertionStateMapper();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, and class
   * initialization runs that only once.
   */
  public static final class InstanceHolder {
    static final InsertionStateMapper_Factory INSTANCE = new InsertionStateMapper_Factory();

    private InstanceHolder() {
    }
  }
}
