/*
 * Dagger-generated factory for the dependency-free RpcFeatureRequestProvider. One cached factory
 * instance is shared, but every get call builds a new provider.
 */
package com.rentenia.sdk.android.api.feature.data.rpc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RpcFeatureRequestProvider_Factory implements Supplier {
  @Override
  public RpcFeatureRequestProvider get() {
    return newInstance();
  }

  public static RpcFeatureRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcFeatureRequestProvider newInstance() {
    return new RpcFeatureRequestProvider();
  }

  /**
   * Initialization-on-demand holder: INSTANCE is created once, the first time create reads it.
   */
  public static final class InstanceHolder {
    static final RpcFeatureRequestProvider_Factory INSTANCE = new RpcFeatureRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
