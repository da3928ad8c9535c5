/*
 * Hands out FeatureTypeMapper instances; the class needs no dependencies, so get() and
 * newInstance() both build a new one on every call.
 */
package com.rentenia.sdk.android.api.feature.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureTypeMapper_Factory implements Supplier {
  @Override
  public FeatureTypeMapper get() {
    return newInstance();
  }

  public static FeatureTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureTypeMapper newInstance() {
    return new FeatureTypeMapper();
  }

  /**
   * Because the factory holds no state, create() returns this one shared instance, which the JVM
   * builds on first access to the holder class.
   */
  public static final class InstanceHolder {
    static final FeatureTypeMapper_Factory INSTANCE = new FeatureTypeMapper_Factory();

    private InstanceHolder() {}
  }
}
