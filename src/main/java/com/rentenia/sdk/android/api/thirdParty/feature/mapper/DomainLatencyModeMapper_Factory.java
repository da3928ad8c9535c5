/*
 * Supplies DomainLatencyModeMapper objects through a stateless factory: create() returns the
 * single shared factory, and get() forwards to newInstance(), so each request yields a separate
 * mapper.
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
public final class DomainLatencyModeMapper_Factory implements Supplier {
  @Override
  public DomainLatencyModeMapper get() {
    return newInstance();
  }

  public static DomainLatencyModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainLatencyModeMapper newInstance() {
    // The mapper is built with no arguments, which is why the factory needs no fields and one
    // instance can serve every caller.
    return new DomainLatencyModeMapper();
  }

  public static final class InstanceHolder {
    static final DomainLatencyModeMapper_Factory INSTANCE = new DomainLatencyModeMapper_Factory();

    private InstanceHolder() {}
  }
}
