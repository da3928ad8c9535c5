/*
 * Supplies DomainStateMapper objects, which take no constructor arguments. The single factory
 * instance lives in InstanceHolder and every create call returns it, while get delegates to
 * newInstance and so builds a new mapper each time.
 */
package com.rentenia.sdk.android.api.sidetone.feature.mapper;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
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

  public static final class InstanceHolder {
    static final DomainStateMapper_Factory INSTANCE = new DomainStateMapper_Factory();

    private InstanceHolder() {
    }
  }
}
