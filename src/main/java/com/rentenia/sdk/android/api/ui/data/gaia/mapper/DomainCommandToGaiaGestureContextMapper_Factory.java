/*
 * Supplies DomainCommandToGaiaGestureContextMapper objects, which take no constructor arguments.
 * create() returns a single shared factory, and get() never caches: each call yields a new mapper.
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainCommandToGaiaGestureContextMapper_Factory implements Supplier<DomainCommandToGaiaGestureContextMapper> {
  @Override
  public DomainCommandToGaiaGestureContextMapper get() {
    return newInstance();
  }

  public static DomainCommandToGaiaGestureContextMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * get() and direct callers both end here, so this is the one place where the mapper is built.
   */
  public static DomainCommandToGaiaGestureContextMapper newInstance() {
    return new DomainCommandToGaiaGestureContextMapper();
  }

  /**
   * Class initialization runs once, on the first create() call, so every caller of create()
   * receives this same INSTANCE.
   */
  public static final class InstanceHolder {
    static final DomainCommandToGaiaGestureContextMapper_Factory INSTANCE = new DomainCommandToGaiaGestureContextMapper_Factory();

    private InstanceHolder() {}
  }
}
