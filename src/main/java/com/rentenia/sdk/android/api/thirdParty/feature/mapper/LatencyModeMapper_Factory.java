/*
 * Supplies LatencyModeMapper objects through one shared, stateless factory; get() calls
 * newInstance(), so each call returns a distinct mapper rather than a cached one.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.mapper;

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
public final class LatencyModeMapper_Factory implements Supplier {
  @Override
  public LatencyModeMapper get() {
    return newInstance();
  }

  public static LatencyModeMapper_Factory create() {
    // The holder idiom gives a single factory, created on first use with thread safety from JVM
    // class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static LatencyModeMapper newInstance() {
    return new LatencyModeMapper();
  }

  public static final class InstanceHolder {
    static final LatencyModeMapper_Factory INSTANCE = new LatencyModeMapper_Factory();

    private InstanceHolder() {}
  }
}
