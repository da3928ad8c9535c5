/*
 * Builds DiagnosticsApiUnavailable objects for the di.core Supplier wiring. Each get() call
 * returns a new instance, while create() hands out one shared factory.
 */
package com.rentenia.sdk.android.api.diagnostics.domain;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiagnosticsApiUnavailable_Factory implements Supplier<DiagnosticsApiUnavailable> {
  @Override
  public DiagnosticsApiUnavailable get() {
    return newInstance();
  }

  public static DiagnosticsApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiagnosticsApiUnavailable newInstance() {
    return new DiagnosticsApiUnavailable();
  }

  /**
   * The JVM initializes this holder class only when create() first reads INSTANCE, so the shared
   * factory is built lazily and only once.
   */
  public static final class InstanceHolder {
    static final DiagnosticsApiUnavailable_Factory INSTANCE = new DiagnosticsApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
