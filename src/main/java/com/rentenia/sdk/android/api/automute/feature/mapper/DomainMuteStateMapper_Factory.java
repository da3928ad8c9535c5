/*
 * Hands out DomainMuteStateMapper objects through the Supplier interface while keeping one shared
 * factory object. Each get() builds a fresh mapper with its no-argument constructor, so only the
 * factory is shared, never the mapper.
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
public final class DomainMuteStateMapper_Factory implements Supplier {
  @Override
  public DomainMuteStateMapper get() {
    return newInstance();
  }

  public static DomainMuteStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainMuteStateMapper newInstance() {
    return new DomainMuteStateMapper();
  }

  // The JVM loads this holder only when create() first reads INSTANCE, so the shared factory is
  // built lazily and just once, even if several threads call create() at the same moment.
  public static final class InstanceHolder {
    static final DomainMuteStateMapper_Factory INSTANCE = new DomainMuteStateMapper_Factory();

    private InstanceHolder() {}
  }
}
