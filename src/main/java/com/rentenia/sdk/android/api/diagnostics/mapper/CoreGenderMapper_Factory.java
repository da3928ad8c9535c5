/*
 * Supplies CoreGenderMapper objects, which have no dependencies. get() constructs a new one per
 * call, and create() returns a single factory shared through the holder class below.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreGenderMapper_Factory implements Supplier<CoreGenderMapper> {
  @Override
  public CoreGenderMapper get() {
    return newInstance();
  }

  public static CoreGenderMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoreGenderMapper newInstance() {
    return new CoreGenderMapper();
  }

  /**
   * The private constructor means the holder is never instantiated; it exists only to carry
   * INSTANCE.
   */
  public static final class InstanceHolder {
    static final CoreGenderMapper_Factory INSTANCE = new CoreGenderMapper_Factory();

    private InstanceHolder() {}
  }
}
