/*
 * Supplies DomainStateMapper objects: the single factory from create() builds a new mapper on
 * every get() by calling newInstance(), holding no state of its own.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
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
    // No constructor arguments are needed, so this static method can also be called directly
    // without any factory instance.
    return new DomainStateMapper();
  }

  public static final class InstanceHolder {
    static final DomainStateMapper_Factory INSTANCE = new DomainStateMapper_Factory();

    private InstanceHolder() {}
  }
}
