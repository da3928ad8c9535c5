/*
 * Supplies CoreDiagnosticModelMapper objects, which need no dependencies. Each get() builds a new
 * mapper, while create() always returns the same factory from a lazily initialized holder.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreDiagnosticModelMapper_Factory implements Supplier<CoreDiagnosticModelMapper> {
  @Override
  public CoreDiagnosticModelMapper get() {
    return newInstance();
  }

  public static CoreDiagnosticModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoreDiagnosticModelMapper newInstance() {
    return new CoreDiagnosticModelMapper();
  }

  /**
   * INSTANCE is set during holder class initialization, which the JVM runs once, on first access
   * from create().
   */
  public static final class InstanceHolder {
    static final CoreDiagnosticModelMapper_Factory INSTANCE = new CoreDiagnosticModelMapper_Factory();

    private InstanceHolder() {}
  }
}
