/*
 * Supplies DomainGenderMapper objects, which have no dependencies. Each get() allocates a new
 * mapper, while create() always returns the same factory.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainGenderMapper_Factory implements Supplier<DomainGenderMapper> {
  @Override
  public DomainGenderMapper get() {
    return newInstance();
  }

  public static DomainGenderMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainGenderMapper newInstance() {
    return new DomainGenderMapper();
  }

  /**
   * The JVM initializes this class only when create() first reads INSTANCE, which delays building
   * the shared factory until it is needed.
   */
  public static final class InstanceHolder {
    static final DomainGenderMapper_Factory INSTANCE = new DomainGenderMapper_Factory();

    private InstanceHolder() {}
  }
}
