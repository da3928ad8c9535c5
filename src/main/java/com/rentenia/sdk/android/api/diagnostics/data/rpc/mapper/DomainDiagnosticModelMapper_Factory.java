/*
 * Hands out DomainDiagnosticModelMapper instances through one stateless factory: create returns a
 * shared factory, and each get or newInstance builds a new mapper.
 */
package com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainDiagnosticModelMapper_Factory implements Supplier<DomainDiagnosticModelMapper> {
  @Override
  public DomainDiagnosticModelMapper get() {
    return newInstance();
  }

  public static DomainDiagnosticModelMapper_Factory create() {
    // Returns the same factory object every time; InstanceHolder's static field is initialized
    // once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static DomainDiagnosticModelMapper newInstance() {
    return new DomainDiagnosticModelMapper();
  }

  public static final class InstanceHolder {
    static final DomainDiagnosticModelMapper_Factory INSTANCE = new DomainDiagnosticModelMapper_Factory();

    private InstanceHolder() {
    }
  }
}
