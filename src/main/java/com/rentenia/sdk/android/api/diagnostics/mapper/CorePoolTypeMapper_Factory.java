/*
 * Supplies CorePoolTypeMapper objects, which have no dependencies. get() creates one per call, and
 * create() returns a factory shared through a holder that the JVM initializes on first use.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CorePoolTypeMapper_Factory implements Supplier<CorePoolTypeMapper> {
  @Override
  public CorePoolTypeMapper get() {
    return newInstance();
  }

  public static CorePoolTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CorePoolTypeMapper newInstance() {
    return new CorePoolTypeMapper();
  }

  /**
   * The holder is never instantiated; only its static INSTANCE field is read.
   */
  public static final class InstanceHolder {
    static final CorePoolTypeMapper_Factory INSTANCE = new CorePoolTypeMapper_Factory();

    private InstanceHolder() {}
  }
}
