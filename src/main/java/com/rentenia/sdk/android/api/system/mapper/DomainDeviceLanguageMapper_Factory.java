/*
 * Supplies DomainDeviceLanguageMapper objects from one shared factory that has no state. get()
 * constructs a new mapper on every call, so sharing one mapper requires a caching wrapper around
 * this supplier.
 */
package com.rentenia.sdk.android.api.system.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainDeviceLanguageMapper_Factory implements Supplier {
  @Override
  public DomainDeviceLanguageMapper get() {
    return newInstance();
  }

  public static DomainDeviceLanguageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainDeviceLanguageMapper newInstance() {
    return new DomainDeviceLanguageMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built lazily on the first create() call, because the holder class is not initialized before
     * then.
     */
    static final DomainDeviceLanguageMapper_Factory INSTANCE = new DomainDeviceLanguageMapper_Factory();

    private InstanceHolder() {
    }
  }
}
