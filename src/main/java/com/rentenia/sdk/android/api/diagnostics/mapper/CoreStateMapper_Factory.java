/*
 * Supplies CoreStateMapper objects, which have no dependencies. Every get() returns a new mapper,
 * while create() reuses one factory held in InstanceHolder.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreStateMapper_Factory implements Supplier<CoreStateMapper> {
  @Override
  public CoreStateMapper get() {
    return newInstance();
  }

  public static CoreStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the no-argument constructor directly, so callers can build a mapper without going
   * through any factory.
   */
  public static CoreStateMapper newInstance() {
    return new CoreStateMapper();
  }

  public static final class InstanceHolder {
    static final CoreStateMapper_Factory INSTANCE = new CoreStateMapper_Factory();

    private InstanceHolder() {}
  }
}
