/*
 * Supplies RpcSideToneGainConverter objects, which need no constructor arguments. create returns
 * one shared factory instance from InstanceHolder, and get and newInstance each construct a new
 * converter.
 */
package com.rentenia.sdk.android.api.sidetone.feature.domain.converter;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RpcSideToneGainConverter_Factory implements Supplier {
  @Override
  public RpcSideToneGainConverter get() {
    // Nothing is cached here: two get calls return two distinct converters.
    return newInstance();
  }

  public static RpcSideToneGainConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcSideToneGainConverter newInstance() {
    return new RpcSideToneGainConverter();
  }

  public static final class InstanceHolder {
    static final RpcSideToneGainConverter_Factory INSTANCE = new RpcSideToneGainConverter_Factory();

    private InstanceHolder() {
    }
  }
}
