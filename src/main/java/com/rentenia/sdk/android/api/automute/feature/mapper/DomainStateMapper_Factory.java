/*
 * Supplies DomainStateMapper objects through one shared factory, building a new mapper with the
 * no-argument constructor on each get().
 */
package com.rentenia.sdk.android.api.automute.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainStateMapper_Factory implements Supplier {
  @Override
  public DomainStateMapper get() {
    // Nothing is cached here, so two get() calls give two distinct mappers, even though create()
    // returns the same factory every time.
    return newInstance();
  }

  public static DomainStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainStateMapper newInstance() {
    return new DomainStateMapper();
  }

  public static final class InstanceHolder {
    static final DomainStateMapper_Factory INSTANCE = new DomainStateMapper_Factory();

    private InstanceHolder() {}
  }
}
