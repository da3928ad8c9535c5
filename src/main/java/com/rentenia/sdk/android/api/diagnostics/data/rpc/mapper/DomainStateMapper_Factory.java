/*
 * Provides DomainStateMapper objects through a shared, stateless factory; each get or newInstance
 * call returns a new mapper.
 */
package com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper;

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
    // No new factory is created here; InstanceHolder initializes INSTANCE once, when it is first
    // accessed.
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
