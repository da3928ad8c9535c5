/*
 * Produces DomainStateMapper objects. The one factory instance from create() keeps no state and
 * builds a new mapper for each get().
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainStateMapper_Factory implements Supplier<DomainStateMapper> {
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

  /**
   * Holder idiom: INSTANCE is created when this class is first initialised, which happens on first
   * access, normally through create().
   */
  public static final class InstanceHolder {
    static final DomainStateMapper_Factory INSTANCE = new DomainStateMapper_Factory();

    private InstanceHolder() {
    }
  }
}
