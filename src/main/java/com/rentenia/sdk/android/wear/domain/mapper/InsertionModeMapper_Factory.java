/*
 * Supplies InsertionModeMapper objects to the dependency graph. create() returns one shared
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
public final class InsertionModeMapper_Factory implements Supplier {
  @Override
  public InsertionModeMapper get() {
    return newInstance();
  }

  public static InsertionModeMapper_Factory create() {
    return InsertionModeMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static InsertionModeMapper newInstance() {
    return new InsertionModeMapper();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, and class
   * initialization runs that only once.
   */
  public static final class InstanceHolder {
    static final InsertionModeMapper_Factory INSTANCE = new InsertionModeMapper_Factory();

    private InstanceHolder() {
    }
  }
}
