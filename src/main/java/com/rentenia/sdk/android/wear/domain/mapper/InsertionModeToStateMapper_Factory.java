/*
 * Supplies InsertionModeToStateMapper objects to the dependency graph. create() returns one shared
 * factory, while each get() or newInstance() call builds a new mapper with the no-argument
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
public final class InsertionModeToStateMapper_Factory implements Supplier {
  @Override
  public InsertionModeToStateMapper get() {
    return newInstance();
  }

  public static InsertionModeToStateMapper_Factory create() {
    return InsertionModeToStateMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static InsertionModeToStateMapper newInstance() {
    return new InsertionModeToStateMapper();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, and class
   * initialization runs that only once.
   */
  public static final class InstanceHolder {
    static final InsertionModeToStateMapper_Factory INSTANCE = new InsertionModeToStateMapper_Factory();

    private InstanceHolder() {
    }
  }
}
