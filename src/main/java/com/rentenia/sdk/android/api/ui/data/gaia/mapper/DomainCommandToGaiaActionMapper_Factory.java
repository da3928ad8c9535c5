/*
 * Supplies DomainCommandToGaiaActionMapper objects, which need no dependencies. create() hands out
 * one shared factory, and each get() goes through newInstance(), so every call builds a fresh
 * mapper and nothing is cached.
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainCommandToGaiaActionMapper_Factory implements Supplier<DomainCommandToGaiaActionMapper> {
  @Override
  public DomainCommandToGaiaActionMapper get() {
    return newInstance();
  }

  public static DomainCommandToGaiaActionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainCommandToGaiaActionMapper newInstance() {
    return new DomainCommandToGaiaActionMapper();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, only when create() first touches it, which
   * makes the shared factory lazy and thread-safe without locking.
   */
  public static final class InstanceHolder {
    static final DomainCommandToGaiaActionMapper_Factory INSTANCE = new DomainCommandToGaiaActionMapper_Factory();

    private InstanceHolder() {}
  }
}
