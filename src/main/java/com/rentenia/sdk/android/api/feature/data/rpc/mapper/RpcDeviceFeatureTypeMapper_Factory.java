/*
 * Builds RpcDeviceFeatureTypeMapper objects for the dependency graph. The mapper takes no
 * dependencies, so one shared factory with no state serves every caller, while each get() still
 * constructs a new mapper.
 */
package com.rentenia.sdk.android.api.feature.data.rpc.mapper;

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
public final class RpcDeviceFeatureTypeMapper_Factory implements Supplier<RpcDeviceFeatureTypeMapper> {
  @Override
  public RpcDeviceFeatureTypeMapper get() {
    return newInstance();
  }

  public static RpcDeviceFeatureTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcDeviceFeatureTypeMapper newInstance() {
    return new RpcDeviceFeatureTypeMapper();
  }

  // INSTANCE is created when the JVM first initializes this holder, which happens on the first
  // create() call, so no locking is needed.
  public static final class InstanceHolder {
    static final RpcDeviceFeatureTypeMapper_Factory INSTANCE = new RpcDeviceFeatureTypeMapper_Factory();

    private InstanceHolder() {
    }
  }
}
