/*
 * Dagger-generated factory for AtFeatureRequestProvider, which has no dependencies. One shared
 * factory instance serves every caller, while each get call still builds a new provider.
 */
package com.rentenia.sdk.android.api.feature.data.at;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AtFeatureRequestProvider_Factory implements Supplier {
  @Override
  public AtFeatureRequestProvider get() {
    return newInstance();
  }

  public static AtFeatureRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtFeatureRequestProvider newInstance() {
    return new AtFeatureRequestProvider();
  }

  /**
   * The JVM initializes this holder lazily, so the shared factory is created on the first create
   * call.
   */
  public static final class InstanceHolder {
    static final AtFeatureRequestProvider_Factory INSTANCE = new AtFeatureRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
