/*
 * Dagger-generated factory for AtFeatureSpecificRequestProvider, which takes no dependencies.
 * create always hands back the same factory, but get and newInstance build a new provider on each
 * call.
 */
package com.rentenia.sdk.android.api.feature.data.at;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AtFeatureSpecificRequestProvider_Factory implements Supplier {
  @Override
  public AtFeatureSpecificRequestProvider get() {
    return newInstance();
  }

  public static AtFeatureSpecificRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtFeatureSpecificRequestProvider newInstance() {
    return new AtFeatureSpecificRequestProvider();
  }

  /**
   * The holder class defers building the singleton until INSTANCE is first read.
   */
  public static final class InstanceHolder {
    static final AtFeatureSpecificRequestProvider_Factory INSTANCE = new AtFeatureSpecificRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
