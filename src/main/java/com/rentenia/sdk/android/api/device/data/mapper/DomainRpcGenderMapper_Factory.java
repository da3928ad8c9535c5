/*
 * Supplies DomainRpcGenderMapper objects through a single shared factory that needs no
 * dependencies, and get() builds a new mapper on every call.
 */
package com.rentenia.sdk.android.api.device.data.mapper;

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
public final class DomainRpcGenderMapper_Factory implements Supplier<DomainRpcGenderMapper> {
  @Override
  public DomainRpcGenderMapper get() {
    return newInstance();
  }

  public static DomainRpcGenderMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainRpcGenderMapper newInstance() {
    return new DomainRpcGenderMapper();
  }

  // Holds the one factory instance; the JVM initializes this class once, on first access to
  // INSTANCE, so every create() call shares that object.
  public static final class InstanceHolder {
    static final DomainRpcGenderMapper_Factory INSTANCE = new DomainRpcGenderMapper_Factory();

    private InstanceHolder() {}
  }
}
