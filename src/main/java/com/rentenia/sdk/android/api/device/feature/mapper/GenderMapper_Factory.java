/*
 * Supplies GenderMapper objects for this package without dependencies: create hands out one shared
 * factory, and get builds a new mapper every time.
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GenderMapper_Factory implements Supplier {
  @Override
  public GenderMapper get() {
    return newInstance();
  }

  public static GenderMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenderMapper newInstance() {
    return new GenderMapper();
  }

  // The holder defers building INSTANCE until create first reads it, and the JVM initialises the
  // class only once even when called concurrently.
  private static final class InstanceHolder {
    static final GenderMapper_Factory INSTANCE = new GenderMapper_Factory();

    private InstanceHolder() {
    }
  }
}
