/*
 * Factory for DomainGenderMapper, which has no dependencies. create() returns a lazily built
 * shared factory, and get() constructs a new mapper on every call.
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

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
    // No caching here: two get() calls yield two distinct DomainGenderMapper objects, so reusing
    // one requires a wrapper around this factory.
    return newInstance();
  }

  public static DomainGenderMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainGenderMapper newInstance() {
    return new DomainGenderMapper();
  }

  public static final class InstanceHolder {
    static final DomainGenderMapper_Factory INSTANCE = new DomainGenderMapper_Factory();

    private InstanceHolder() {
    }
  }
}
