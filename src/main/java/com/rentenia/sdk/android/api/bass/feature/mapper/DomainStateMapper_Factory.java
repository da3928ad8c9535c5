/*
 * Supplies DomainStateMapper objects without dependencies: create() always returns the single
 * factory held by InstanceHolder, and get() builds a new mapper on each call.
 */
package com.rentenia.sdk.android.api.bass.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DomainStateMapper_Factory implements Supplier {
  @Override
  public DomainStateMapper get() {
    return newInstance();
  }

  public static DomainStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainStateMapper newInstance() {
    return new DomainStateMapper();
  }

  // The nested holder delays creating INSTANCE until create() first reads it; the JVM initializes
  // the class once.
  public static final class InstanceHolder {
    static final DomainStateMapper_Factory INSTANCE = new DomainStateMapper_Factory();

    private InstanceHolder() {}
  }
}
