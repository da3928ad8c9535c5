/*
 * Supplies CoreTaskMemoryMapper objects, which have no dependencies. get() builds a new mapper per
 * call, and create() returns the single factory stored in the holder class.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreTaskMemoryMapper_Factory implements Supplier<CoreTaskMemoryMapper> {
  @Override
  public CoreTaskMemoryMapper get() {
    return newInstance();
  }

  public static CoreTaskMemoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoreTaskMemoryMapper newInstance() {
    return new CoreTaskMemoryMapper();
  }

  /**
   * JVM class initialization runs once, so INSTANCE is created on the first call to create() and
   * reused after that.
   */
  public static final class InstanceHolder {
    static final CoreTaskMemoryMapper_Factory INSTANCE = new CoreTaskMemoryMapper_Factory();

    private InstanceHolder() {}
  }
}
